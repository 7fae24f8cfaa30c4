/*
 * Shows the thank-you layout and, two seconds later on the main thread, calls finishAffinity. That
 * ends this activity and the activities below it in the task.
 */
package com.velnefen.brokenscreenprank.SplashExit.Activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.velnefen.brokenscreenprank.R;

/**
 * The last screen: it thanks the user, and after 2000 ms closes the app's task.
 */
public class ThankyouActivity extends AppCompatActivity {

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
