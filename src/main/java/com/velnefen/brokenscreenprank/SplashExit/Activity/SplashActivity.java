/*
 * Lifecycle callbacks feed one flag to a single delayed task, which either hands off to
 * StartActivity with the interstitial over it or ends the process through onBackPressed. Ad SDK
 * setup goes through the shared AdsManager under its lock, so the setup branch is entered once
 * even if the splash is created again. The interstitial request runs during the 5000 ms wait, and
 * whether it has loaded by then decides if it is shown.
 */
package com.velnefen.brokenscreenprank.SplashExit.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AdsManager;
import com.google.android.gms.internal.ads.ClientSingletons;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.InitCompletionTask;
import com.google.android.gms.internal.ads.InitListenerTask;
import com.google.android.gms.internal.ads.MainHandler;
import com.google.android.gms.internal.ads.SdkInitializationStatus;
import com.google.android.gms.internal.ads.SdkInitializer;
import com.google.android.gms.internal.ads.SettingManager;
import com.velnefen.brokenscreenprank.R;
import com.velnefen.brokenscreenprank.Services.Crack_Service;
import com.velnefen.brokenscreenprank.Services.My_Service;

import listeners.SplashInterstitialListener;

/**
 * Launch screen. It stops both services, sets up the ads SDK and an interstitial, then after 5000
 * ms moves to StartActivity unless the activity is paused then.
 */
public class SplashActivity extends AppCompatActivity {

    public TextView appName;
    public LottieAnimationView splashAnimation;
    public InterstitialAd interstitialAd;
    /**
     * Starts true, so a splash that is never paused navigates when the timer fires.
     */
    public boolean shouldNavigate = true;

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The launcher is then brought up, and
        // System.exit(0) ends the whole process, so any still-queued handler task, such as a
        // pending splash timer, never runs.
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

        // Both services are stopped on every creation of the splash; stopService on a service that
        // is not running just returns false.
        stopService(new Intent(SplashActivity.this, Crack_Service.class));
        stopService(new Intent(SplashActivity.this, My_Service.class));

        // Empty, but it is still queued or posted below, so it must be non-null.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // nothing to do once initialization completes
            }
        };

        // Initialize the mobile ads SDK
        AdsManager adsManager = AdsManager.getInstance();
        // Only the branch that finds neither initializing nor initialized set runs the setup, and it
        // sets initializing first. A later entry while initializing is true therefore only queues
        // initListener.
        synchronized (adsManager.lock) {
            if (adsManager.initializing) {
                AdsManager.getInstance().initListeners.add(initListener);
            } else if (adsManager.initialized) {
                // Already initialized: the status is fetched and discarded, and initListener is
                // neither queued nor called.
                adsManager.getInitializationStatus();
            } else {
                adsManager.initializing = true;
                AdsManager.getInstance().initListeners.add(initListener);
                try {
                    if (SdkInitializer.instance == null) {
                        SdkInitializer.instance = new SdkInitializer();
                    }
                    // The SdkInitializer singleton is created lazily, on the first pass through
                    // this branch.
                    SdkInitializer.instance.initialize(this, null);
                    adsManager.createSettingManager(this);
                    adsManager.settingManager.setInitListener(adsManager.new InitListener(null));
                    adsManager.settingManager.setAdapterCreator(new AdapterCreator());
                    adsManager.settingManager.initialize();
                    SettingManager settingManager = adsManager.settingManager;
                    InitCompletionTask initTask = new InitCompletionTask(adsManager, this);
                    // InitCompletionTask is handed over wrapped in an ObjectWrapper and runs once
                    // the setting manager reports that it is initialized.
                    settingManager.runWhenInitialized(null, new ObjectWrapper<>(initTask));
                    AdFlags.initialize(this);
                    Flag<Boolean> initFlag = AdFlags.initEnabled;
                    // When the init flag is off and the version string does not end in "0", the
                    // status is built at once and initListener is posted to the main handler, so
                    // the listener is still called.
                    if (!ClientSingletons.instance.flags.get(initFlag).booleanValue() && !adsManager.getVersionString().endsWith("0")) {
                        AdsLog.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.initializationStatus = new SdkInitializationStatus(adsManager);
                        MainHandler.handler.post(new InitListenerTask(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    // The exception is logged and initializing stays true, so later entries take
                    // the first branch.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // A separate interstitial from MainActivity's; SplashInterstitialListener receives its
        // events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        interstitialAd.setAdListener(new SplashInterstitialListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        appName = (TextView) findViewById(R.id.txt_appname);
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "font_1.otf");
        appName.setTypeface(typeface);
        // Built once and captured by the runnable below.
        final Intent intent = new Intent(SplashActivity.this, StartActivity.class);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // shouldNavigate is cleared in onPause and set again in onResume. A splash that is
                // left and not returned to within the 5000 ms exits instead.
                if (shouldNavigate) {
                    SplashActivity.this.startActivity(intent);
                    // show() comes after startActivity, so the ad appears over StartActivity. If
                    // the ad has not loaded within the 5000 ms, the app moves on without it.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    // Finishing means back from StartActivity does not return to the splash.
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
        // For example, leaving at 2000 ms and coming back at 4000 ms sets the flag again in
        // onResume, so the 5000 ms task still navigates.
        shouldNavigate = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        shouldNavigate = true;
    }
}
