/*
 * A menu screen that offers three effects: touch-driven fire, blow-driven fire and an electric
 * screen. onCreate builds and requests a native ad, and loads an interstitial into interstitialAd,
 * which showInterstitialAd displays as the user leaves. The touch choice stores true under
 * fire_touch_pref and the blow choice stores false; Fire_Screen reads that value to decide whether
 * to start its microphone-driven effect. On API 22 and up, the blow choice goes through
 * checkAudioPermission and a RECORD_AUDIO request with code 200. onRequestPermissionsResult then
 * opens Fire_Screen, or reopens showPermissionDialog if access is refused.
 */
package com.velnefen.brokenscreenprank.Activities;

import app.lightning.PrefsManager;

import ads.InterstitialAdListener;
import listeners.NativeAdListener;
import listeners.NativeAdLoadedListener;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

import java.util.Objects;

public class Fire_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned only at the end of onCreate; showInterstitialAd checks it for null, so a click
     * handled before then shows no ad.
     */
    public InterstitialAd interstitialAd;

    /**
     * These three image views act as the menu buttons, and all of them send their clicks to
     * onClick through this activity.
     */
    public ImageView touchScreenView;
    public ImageView blowScreenView;
    public ImageView electricScreenView;
    public FrameLayout nativeAdContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fire_);

        //initilize Buttons
        touchScreenView=findViewById(R.id.fire_screen_touch);
        blowScreenView=findViewById(R.id.fire_screen_blow);
        electricScreenView=findViewById(R.id.electric_screen);
        //set click listeners
        touchScreenView.setOnClickListener(this);
        blowScreenView.setOnClickListener(this);
        electricScreenView.setOnClickListener(this);

        nativeAdContainer = findViewById(R.id.native_ad_container);
        // build the native ad loader with its listeners and options
        String nativeAdUnitId = getString(R.string.small_native_admob);
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientFactory clientFactory = ClientSingletons.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // If no client factory has been registered, this throws NullPointerException before any
        // loader builder is created.
        Objects.requireNonNull(clientFactory);
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderFactory(clientFactory, this, nativeAdUnitId, adapterCreator).create(this, false);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        // Each builder setter has its own try, so a RemoteException in one is only logged and the
        // rest of the configuration still runs.
        try {
            loaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException e) {
            AdsLog.error("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsWrapper(nativeAdOptions));
        } catch (RemoteException e) {
            AdsLog.error("Failed to specify native ad options", e);
        }
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdsLog.error("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // A failed build leaves adLoader null; no native ad is then requested, but the
            // interstitial below still loads.
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());
        // Loading is asynchronous; until it completes, isLoaded() is false and showInterstitialAd
        // skips the ad.
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd=mInterstitialAd;

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // The touch and blow choices both write fire_touch_pref; the electric choice leaves it
        // unchanged.
        PrefsManager x = PrefsManager.instance;
        switch (v.getId()){
            case R.id.fire_screen_touch:
                x.putBoolean(getResources().getString(R.string.fire_touch_pref), true,this);
                // finishAffinity finishes this activity and the ones beneath it in the task before
                // Fire_Screen starts, so Fire_Screen is left as the base of the stack.
                finishAffinity();
                intent= new Intent(Fire_Activity.this, Fire_Screen.class);
                startActivity(intent);
                showInterstitialAd();
                finish();
                break;
            case R.id.fire_screen_blow:
                // The test is strictly greater than LOLLIPOP (API 21). On API 21 or lower the else
                // branch stores false and opens Fire_Screen with no permission step. On API 22 and
                // up the permission flow decides.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
                    checkAudioPermission();
                else {
                    x.putBoolean(getResources().getString(R.string.fire_touch_pref), false,this);
                    finishAffinity();
                    intent= new Intent(Fire_Activity.this, Fire_Screen.class);
                    startActivity(intent);
                    showInterstitialAd();
                    finish();
                }
                break;
            case R.id.electric_screen:
                finishAffinity();
                intent = new Intent(Fire_Activity.this, Electric_screen.class);
                startActivity(intent);
                showInterstitialAd();
                finish();
                break;
        }
    }
    /**
     * When the permission is already granted, this stores false and opens Fire_Screen directly,
     * without finishAffinity or the interstitial. Otherwise it reads "ALLOWED" from the private
     * AUDIO_PREF file, defaulting to false. If that flag is true, the explanatory dialog is shown;
     * if not, the system request is made right away.
     */
    public void checkAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sharedPreferences = getSharedPreferences("AUDIO_PREF", MODE_PRIVATE);
                Boolean isAudioPermissionAllowed = sharedPreferences.getBoolean("ALLOWED", false);
                if (isAudioPermissionAllowed) {
                    showPermissionDialog();
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        }
                    }
                    // Request code 200 must match the check in onRequestPermissionsResult, or the
                    // answer is ignored.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);

                }
            }
        } else {
            PrefsManager x=PrefsManager.instance;
            x.putBoolean(getResources().getString(R.string.fire_touch_pref), false,this);
            Intent intent= new Intent(Fire_Activity.this, Fire_Screen.class);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Not cancelable, so the user must pick a button. ALLOW asks the system for the microphone.
     * DONT ALLOW only closes it and leaves the menu open.
     */
    public final void showPermissionDialog()
    {

        // The dialog is created but not shown until the end of this method, after its title,
        // message and buttons are set.
        final AlertDialog alertDialog = new AlertDialog.Builder(Fire_Activity.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        // set the dialog message on its controller and on the message view, if already created
        AlertController controller = alertDialog.alertController;
        controller.mMessage = "App needs to access Permissions";
        TextView messageView = controller.mMessageView;
        if (messageView != null) {
            messageView.setText("App needs to access Permissions");
        }

        // Both buttons dismiss the dialog. ALLOW sends another code-200 request, so a further
        // denial lands in onRequestPermissionsResult and reopens this dialog. The user can repeat
        // this loop until they grant access or press DONT ALLOW.
        alertDialog.alertController.setButton(AlertDialog.BUTTON_NEGATIVE, "DONT ALLOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null, null);
        alertDialog.alertController.setButton(AlertDialog.BUTTON_POSITIVE, "ALLOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityCompat.requestPermissions(Fire_Activity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
            }
        }, null, null);
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back does not pop the stack. It opens Choose_Act and finishes this screen, which matters
        // because finishAffinity may have cleared whatever was below.
        Intent intent= new Intent(Fire_Activity.this, Choose_Act.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 200 is handled; results for any other code are dropped.
        if (requestCode==200)
        {
            // An empty grantResults array, which the system returns when a request is interrupted,
            // is treated as a denial and shows the dialog again.
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
            {
                PrefsManager x=PrefsManager.instance;
                // Storing false tells Fire_Screen to run the voice-driven effect rather than the
                // touch-only one.
                x.putBoolean(getResources().getString(R.string.fire_touch_pref), false,this);

                Intent intent=new Intent(Fire_Activity.this, Fire_Screen.class);

                startActivity(intent);
                finish();
            }
            else
            {
                showPermissionDialog();
            }

        }
    }
    public final void showInterstitialAd() {
        // Shows the interstitial only when the field is set and isLoaded() returns true; otherwise
        // navigation goes on with no ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}
