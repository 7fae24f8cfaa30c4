package com.velnefen.brokenscreenprank.SplashExit.Activity;

import android.os.Bundle;
import android.os.Handler;

import com.velnefen.brokenscreenprank.R;

import d.h_2;

/**
 * The last screen: it thanks the user, and after 2000 ms closes the app's task.
 */
public class ThankyouActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
