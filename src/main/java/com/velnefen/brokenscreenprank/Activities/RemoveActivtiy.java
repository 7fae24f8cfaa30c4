/*
 * A guide screen shown before the broken-screen effect. Its checkbox writes dont_show_again_pref
 * on every change. Its done button stops Crack_Service, then starts My_Service or Crack_Service
 * depending on touch_broken_screen_pref, sends the user to the home screen and finishes. An
 * adaptive banner sized to the screen width in dp is loaded at the bottom.
 */
package com.velnefen.brokenscreenprank.Activities;

import app.lightning.PrefsManager;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velnefen.brokenscreenprank.R;
import com.velnefen.brokenscreenprank.Services.Crack_Service;
import com.velnefen.brokenscreenprank.Services.My_Service;

public class RemoveActivtiy extends AppCompatActivity {
    public AdView adView;
    public FrameLayout adContainer;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove_effect_dialoug_guide);

        ImageView imageView = findViewById(R.id.iv_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon goes through onBackPressed, so it behaves exactly like the system
                // back key.
                onBackPressed();

            }
        });
        final ImageView done_btn = findViewById(R.id.ok_got_it);
        CheckBox dontShowAgain = findViewById(R.id.dont_show_again);
        dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsManager x = PrefsManager.instance;
                // Each toggle writes the current state, so unchecking stores false again.
                x.putBoolean(getResources().getString(R.string.dont_show_again_pref), isChecked, RemoveActivtiy.this);
            }
        });
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crack_Service is always stopped first; if touch mode is off, it is then started
                // again fresh. stopService does nothing when the service is not running.
                stopService(new Intent(RemoveActivtiy.this, Crack_Service.class));
                PrefsManager x = PrefsManager.instance;
                boolean touched_Mode=x.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false,RemoveActivtiy.this);
                if(touched_Mode) {
                    startService(new Intent(RemoveActivtiy.this, My_Service.class));
                }else {
                    startService(new Intent(RemoveActivtiy.this, Crack_Service.class));
                }


                // Launching the home intent brings the launcher to the front while the chosen
                // service runs, and finish removes this guide from the back stack.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                finish();

            }
        });

        adContainer = findViewById(R.id.ad_view_container);
        // Create an AdView and put it into your activity's UI.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.params.testDevices.add("YOUR_TEST_DEVICE_ID");

        AdRequest adRequest = builder.build();

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp and truncates; for example, 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The anchored adaptive size uses the width just computed and the current orientation to
        // pick the banner height.
        AdSize adSize=AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


}
