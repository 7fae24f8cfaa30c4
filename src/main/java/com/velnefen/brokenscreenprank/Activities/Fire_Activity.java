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

import com.velnefen.brokenscreenprank.R;

import java.util.Objects;

import m3.d_2;
import m3.l_2;
import m3.s_2;

import m4.ak2;
import m4.i5_2;
import m4.ik2;
import m4.jb;
import m4.nj2;
import m4.q2_2;
import m4.wj2;
import m4.xi2;

import t3.o0_2;

/**
 * Menu for three effects: fire on touch, fire on blowing, and the electric screen. The boolean
 * under fire_touch_pref picks touch (true) or blow (false), and Fire_Screen reads it when it
 * starts.
 */
public class Fire_Activity extends AppCompatActivity implements View.OnClickListener {
    public l_2 interstitialAd;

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
        // Window features must be requested before the content view is set, or Android throws.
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
        o0_2.f(this, "context cannot be null");
        nj2 clientFactory = ak2.j.b;
        jb adapterCreator = new jb();
        Objects.requireNonNull(clientFactory);
        ik2 loaderBuilder = (ik2) new wj2(clientFactory, this, nativeAdUnitId, adapterCreator).b(this, false);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        // Each builder step logs its own RemoteException and carries on, so a failure in one step
        // does not skip the later ones.
        try {
            loaderBuilder.K1(new i5_2(nativeAdLoadedListener));
        } catch (RemoteException e) {
            q3.a_2.M1("Failed to add google native ad listener", e);
        }
        s_2 videoOptions = new s_2.a_2().a();
        o3.c_2.a_2 nativeAdOptionsBuilder = new o3.c_2.a_2();
        nativeAdOptionsBuilder.d = videoOptions;
        o3.c_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            loaderBuilder.V2(new q2_2(nativeAdOptions));
        } catch (RemoteException e) {
            q3.a_2.M1("Failed to specify native ad options", e);
        }
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            loaderBuilder.H1(new xi2(nativeAdListener));
        } catch (RemoteException e) {
            q3.a_2.M1("Failed to set AdListener.", e);
        }
        d_2 adLoader;
        try {
            adLoader = new d_2(this, loaderBuilder.M2());
        } catch (RemoteException e) {
            q3.a_2.I1("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null)
            adLoader.a(new m3.e_2.a_2().b());
        // Built once per activity instance; showInterstitialAd does nothing while this field is
        // null.
        l_2 ifs = new l_2(this);
        ifs.d(getString(R.string.interstitial_full_screen));
        ifs.c(new InterstitialAdListener(this));
        interstitialAd=ifs;

        ifs.b(new m3.e_2.a_2().b());
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        PrefsManager x = PrefsManager.instance;
        switch (v.getId()){
            case R.id.fire_screen_touch:
                x.putBoolean(getResources().getString(R.string.fire_touch_pref), true,this);
                finishAffinity();
                intent= new Intent(Fire_Activity.this, Fire_Screen.class);
                startActivity(intent);
                showInterstitialAd();
                finish();
                break;
            case R.id.fire_screen_blow:
                // On API 22 and up the microphone grant is checked first. On 21 and below, blow
                // mode starts directly with no check.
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
     * If RECORD_AUDIO is already granted, this saves blow mode and opens Fire_Screen. Unlike
     * onClick, it skips finishAffinity and the interstitial. Otherwise it shows the explanation
     * dialog when AUDIO_PREF "ALLOWED" is true, or else asks the system.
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
                    // Request code 200 must match the check in onRequestPermissionsResult.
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
        // Back returns to Choose_Act rather than to whatever is below in the stack.
        Intent intent= new Intent(Fire_Activity.this, Choose_Act.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode==200)
        {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before reading it. A denial shows the dialog again, so the loop ends only on a grant
            // or on DONT ALLOW.
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
            {
                PrefsManager x=PrefsManager.instance;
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
        // Shows the interstitial only when the field is set and a() returns true; otherwise
        // navigation goes on with no ad.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        }
    }

}
