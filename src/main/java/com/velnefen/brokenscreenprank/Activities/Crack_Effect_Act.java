/*
 * Lets the user pick one of eleven crack images and then starts the service that shows it. On
 * creation it wires every image to one click handler, loads a small native ad through the Google
 * Mobile Ads loader classes, and starts loading an interstitial ad kept in a field. Each tap
 * stores the chosen drawable id under a shared preference key. If the don't-show-again flag is
 * unset, the tap then opens RemoveActivtiy and shows the interstitial if it is ready. If the flag
 * is set, the tap restarts the service picked by the touch flag that Choose_Act saved, sends the
 * user to the home screen and finishes.
 */
package com.velnefen.brokenscreenprank.Activities;

import ads.InterstitialAdListener;
import listeners.NativeAdListener;
import listeners.NativeAdLoadedListener;
import app.lightning.PrefsManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientSingletons;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsWrapper;
import com.velnefen.brokenscreenprank.R;
import com.velnefen.brokenscreenprank.Services.Crack_Service;
import com.velnefen.brokenscreenprank.Services.My_Service;

import java.util.Objects;

public class Crack_Effect_Act extends AppCompatActivity implements View.OnClickListener {
    /**
     * Looked up in onCreate before the native ad loader and its listeners, which receive this
     * activity, are created.
     */
    public FrameLayout nativeAdContainer;
    /**
     * One view per crack choice; in onClick, ids crack_1 to crack_11 map to drawables of the same
     * names.
     */
    public ImageView crack1Image, crack2Image,crack3Image,crack4Image,crack5Image,crack6Image,crack7Image,crack8Image,crack9Image,crack10Image,crack11Image;
    /**
     * Set once in onCreate and read by showInterstitialAd; it may still be loading when a crack is
     * tapped.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Id 1 removes the title bar; like the full-screen flag it must come before
        // setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crack__effect_);

        crack1Image = findViewById(R.id.crack_1);
        crack2Image = findViewById(R.id.crack_2);
        crack3Image = findViewById(R.id.crack_3);
        crack4Image = findViewById(R.id.crack_4);
        crack5Image = findViewById(R.id.crack_5);
        crack6Image = findViewById(R.id.crack_6);
        crack7Image = findViewById(R.id.crack_7);
        crack8Image = findViewById(R.id.crack_8);
        crack9Image = findViewById(R.id.crack_9);
        crack10Image = findViewById(R.id.crack_10);
        crack11Image = findViewById(R.id.crack_11);


        // Eleven views share one handler, which switches on the view id.
        crack1Image.setOnClickListener(this);
        crack2Image.setOnClickListener(this);
        crack3Image.setOnClickListener(this);
        crack4Image.setOnClickListener(this);
        crack5Image.setOnClickListener(this);
        crack6Image.setOnClickListener(this);
        crack7Image.setOnClickListener(this);
        crack8Image.setOnClickListener(this);
        crack9Image.setOnClickListener(this);
        crack10Image.setOnClickListener(this);
        crack11Image.setOnClickListener(this);


        //Load Native Ad
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The native ad unit id comes from a string resource and is passed to the loader builder
        // below.
        String adUnit = getString(R.string.small_native_admob);
        Preconditions.checkNotNull(this, "context cannot be null");
        // The client factory comes from a process-wide singleton; requireNonNull throws a
        // NullPointerException at once if that field is null.
        ClientFactory clientFactory = ClientSingletons.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        Objects.requireNonNull(clientFactory);
        // The builder gets this activity as context and the native ad unit id. Each of the three
        // setters below can throw RemoteException.
        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilderFactory(clientFactory, this, adUnit, adapterCreator).create(this, false);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        try {
            // A failure to attach this listener is only logged, and setup goes on with the next
            // step.
            adLoaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException e) {
            AdsLog.error("Failed to add google native ad listener", e);
        }
        // Default video options are wrapped into the native ad options.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsWrapper(adOptions));
        } catch (RemoteException e) {
            AdsLog.error("Failed to specify native ad options", e);
        }
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            // Errors here are logged like those of the other setters and do not stop the
            // interstitial setup further down.
            adLoaderBuilder.setAdListener(new AdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdsLog.error("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // Building the loader is the last step. If it throws, the error is logged, adLoader is
            // set to null and no native ad is loaded.
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // Loading starts only when the build succeeded.
        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());

        //load interstitial admob ad
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        // The interstitial starts loading at creation so it may be ready by the time a crack is
        // tapped; its listener gets this activity.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdListener(new InterstitialAdListener(this));
        // Stored in the field that showInterstitialAd reads, before loadAd starts.
        interstitialAd = mInterstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back starts a fresh Choose_Act and finishes this one instead of popping the stack.
        startActivity(new Intent(this, Choose_Act.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // All eleven cases share one flow and differ only in the drawable id they store.
        PrefsManager prefs = PrefsManager.instance;
        switch (v.getId()) {
            case R.id.crack_1:
                // The drawable's resource id is saved as an int before the branch, so both paths
                // see the new choice.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_1, this);
                 // With no saved value the flag reads false. The first time, this branch opens
                 // RemoveActivtiy and offers the interstitial, and this activity stays open
                 // beneath.
                 if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {

                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    // If the ad has not loaded, nothing extra appears and only RemoveActivtiy is
                    // shown.
                    showInterstitialAd();

                } else {
                    prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_1, this);

                    // A running Crack_Service is stopped before either service is started for the
                    // new choice.
                    stopService(new Intent(this, Crack_Service.class));
                    // The touch flag written by Choose_Act picks the service: true starts
                    // My_Service, while false or missing starts Crack_Service.
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    // The home intent sends the user to the launcher before this activity
                    // finishes.
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_2:
                // Same flow as crack_1 with R.drawable.crack_2; the else branch relies on this
                // single write.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_2, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {

                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    // As in crack_1, Crack_Service is stopped before the chosen service starts.
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_3:
                // Stores R.drawable.crack_3, then follows the crack_1 flow.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_3, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {

                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_4:
                // Stores R.drawable.crack_4; the flag check below decides between RemoveActivtiy
                // and starting the service.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_4, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {
                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_5:
                // Stores R.drawable.crack_5 before branching.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_5, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {
                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_6:
                // Stores R.drawable.crack_6 before branching.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_6, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {
                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_7:
                // Stores R.drawable.crack_7 before branching.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_7, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {
                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_8:
                // Stores R.drawable.crack_8 before branching.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_8, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {
                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_9:
                // Stores R.drawable.crack_9 before branching.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_9, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {
                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_10:
                // Stores R.drawable.crack_10 before branching.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_10, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {
                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    // The touch flag chooses My_Service when true, Crack_Service otherwise.
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    finish();
                }
                break;
            case R.id.crack_11:
                // Stores R.drawable.crack_11, the last choice, then follows the same flow.
                prefs.putInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_11, this);
                if (prefs.getBoolean(getResources().getString(R.string.dont_show_again_pref), false, this) == false) {
                    Intent intent = new Intent(Crack_Effect_Act.this, RemoveActivtiy.class);
                    startActivity(intent);
                    showInterstitialAd();

                } else {
                    stopService(new Intent(this, Crack_Service.class));
                    if (prefs.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, this)) {
                        startService(new Intent(Crack_Effect_Act.this, My_Service.class));
                    } else {
                        startService(new Intent(Crack_Effect_Act.this, Crack_Service.class));
                    }
                    goHome();
                    // Only the service branch finishes this activity; the RemoveActivtiy branch
                    // leaves it open.
                    finish();
                }
                break;
        }
    }

    /**
     * Opens the launcher in its own task because of FLAG_ACTIVITY_NEW_TASK; it does not finish
     * this activity, so callers do that.
     */
    public void goHome() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }


    /**
     * Called from every crack case right after RemoveActivtiy starts. It does nothing when the
     * field is null or when isLoaded() returns false.
     */
    public final void showInterstitialAd() {
        // isLoaded stays false until the ad request completes, so a tap soon after onCreate shows
        // nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
