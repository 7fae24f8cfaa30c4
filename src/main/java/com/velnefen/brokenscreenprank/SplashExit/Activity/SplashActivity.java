package com.velnefen.brokenscreenprank.SplashExit.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.velnefen.brokenscreenprank.R;
import com.velnefen.brokenscreenprank.Services.Crack_Service;
import com.velnefen.brokenscreenprank.Services.My_Service;

import listeners.SplashInterstitialListener;

import m3.e_2;
import m3.l_2;

import m4.ak2;
import m4.d0_2;
import m4.db;
import m4.el2;
import m4.im2;
import m4.jb;
import m4.km2;
import m4.lm2;
import m4.nm2;
import m4.p_2;
import m4.qk;

import r3.c_2;

/**
 * Launch screen. It stops both services, sets up the ads SDK and an interstitial, then after 5000
 * ms moves to StartActivity unless the activity is paused then.
 */
public class SplashActivity extends AppCompatActivity {

    public TextView appName;
    public LottieAnimationView splashAnimation;
    public l_2 interstitialAd;
    public boolean shouldNavigate = true;

    /**
     * Sends the user home, finishes, and ends the whole process with System.exit(0). The delayed
     * task also lands here when navigation was cancelled.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splah);

        stopService(new Intent(SplashActivity.this, Crack_Service.class));
        stopService(new Intent(SplashActivity.this, My_Service.class));

        c_2 initListener = new c_2() {
            @Override
            public void a(r3.b_2 initializationStatus) {
                // nothing to do once initialization completes
            }
        };

        // Initialize the mobile ads SDK
        im2 adsManager = im2.e();
        // Only the branch that finds neither d nor e set runs the setup, and it sets d first. A
        // later entry while d is true therefore only queues initListener.
        synchronized (adsManager.b) {
            if (adsManager.d) {
                im2.e().a.add(initListener);
            } else if (adsManager.e) {
                adsManager.a();
            } else {
                adsManager.d = true;
                im2.e().a.add(initListener);
                try {
                    if (db.b == null) {
                        db.b = new db();
                    }
                    db.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c.l1(adsManager.new a_2(null));
                    adsManager.c.v4(new jb());
                    adsManager.c.J();
                    el2 settingManager = adsManager.c;
                    lm2 initTask = new lm2(adsManager, this);
                    settingManager.t6(null, new k4.b_2<>(initTask));
                    d0_2.a(this);
                    p_2<Boolean> initFlag = d0_2.G2;
                    if (!ak2.j.f.a(initFlag).booleanValue() && !adsManager.b().endsWith("0")) {
                        q3.a_2.W1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.h = new nm2(adsManager);
                        qk.b.post(new km2(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    // The exception is logged and d stays true, so later entries take the first
                    // branch.
                    q3.a_2.M1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // interstitialAd is created before the timer is posted, because the task reads it 5000 ms
        // later.
        interstitialAd = new l_2(this);
        interstitialAd.d(getString(R.string.interstitial_full_screen));

        interstitialAd.c(new SplashInterstitialListener(this));
        interstitialAd.b(new e_2.a_2().b());

        appName = (TextView) findViewById(R.id.txt_appname);
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "font_1.otf");
        appName.setTypeface(typeface);
        final Intent intent = new Intent(SplashActivity.this, StartActivity.class);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // shouldNavigate is cleared in onPause and set again in onResume. A splash that is
                // left and not returned to within the 5000 ms exits instead.
                if (shouldNavigate) {
                    SplashActivity.this.startActivity(intent);
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    }
                    finish();
                } else {
                    onBackPressed();
                }
            }
        }, 5000);

        splashAnimation = (LottieAnimationView) findViewById(R.id.anim_splash);
        splashAnimation.playAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        shouldNavigate = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        shouldNavigate = true;
    }
}
