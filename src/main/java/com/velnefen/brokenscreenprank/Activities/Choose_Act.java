/*
 * Shows a full-screen menu of three image buttons above an adaptive banner ad, and sends each tap
 * to the next screen. The two crack choices store a boolean in the shared PrefsManager before they
 * open Crack_Effect_Act: true for touch, false for shake. Crack_Effect_Act reads that boolean
 * back. The fire choice opens Fire_Activity and writes nothing. On each resume on Android M or
 * later without the draw-over-other-apps permission, a dialog that cannot be cancelled either
 * opens the system settings page for that permission or closes the activity.
 */
package com.velnefen.brokenscreenprank.Activities;

import app.lightning.PrefsManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velnefen.brokenscreenprank.R;
import com.velnefen.brokenscreenprank.SplashExit.Activity.MainActivity;

public class Choose_Act extends AppCompatActivity implements View.OnClickListener {
    public AdView adView;
    public FrameLayout adContainer;
    public ImageView crackTouch,crackShake,fireScreen;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature id 1 removes the title bar; it and the full-screen flag must be set before
        // setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_choose_);

        crackTouch=findViewById(R.id.crack_touch);
        crackShake=findViewById(R.id.crack_shake);
        fireScreen=findViewById(R.id.fire_screen);

        // All three buttons share this activity's onClick, which tells them apart by view id.
        crackTouch.setOnClickListener(this);
        crackShake.setOnClickListener(this);
        fireScreen.setOnClickListener(this);


        adContainer = findViewById(R.id.ad_view_container);
        // The banner is built in code so its size can be worked out from the screen width before
        // it loads.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.params.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequest request = builder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive size takes a width in density-independent pixels, so raw pixels are divided
        // by density: a 1080-pixel-wide screen at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The ad size has to be set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(request);

    }

    /**
     * Builds the permission dialog by writing straight into the builder's AlertParams. Because it
     * is not cancelable, back and outside taps do not close it, so the user must pick a button.
     * Give Permission opens the overlay settings page for this package with request code 5479.
     * Exit finishes the activity. An exception while building or showing the dialog, or while
     * starting the settings page, ends in a toast.
     */
    public final void showOverlayPermissionDialog() {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(Choose_Act.this);
            AlertController.AlertParams P = builder1.P;
            P.mMessage = "In order to work properly Broken screen need permission";
            P.mCancelable = false;
            DialogInterface.OnClickListener permissionListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        String packageName = getPackageName();
                        // The package: URI opens the settings entry for this app alone, e.g.
                        // package:com.velnefen.brokenscreenprank.
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + packageName)), 5479);
                    } catch (Exception e) {
                        Toast.makeText(Choose_Act.this, "Opps Something Went Wrong", Toast.LENGTH_LONG).show();
                    }
                }
            };
            P.mPositiveButtonText = "Give Permission";
            P.mPositiveButtonListener = permissionListener;
            DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            };
            P.mNegativeButtonText = "Exit";
            P.mNegativeButtonListener = exitListener;
            AlertDialog alert1 = builder1.create();
            alert1.show();
        } catch (Exception e) {
            Toast.makeText(Choose_Act.this, "Opps Something went wrong...", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {

        // Back does not pop to the previous entry; it starts MainActivity fresh and finishes this
        // one.
        Intent intent = new Intent(Choose_Act.this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onClick(View view) {
        PrefsManager prefs = PrefsManager.instance;
        Intent intent;

        switch (view.getId()){
            case R.id.crack_touch:
                // Touch stores true under the shared key; Crack_Effect_Act starts My_Service when
                // it reads true and Crack_Service otherwise.
                prefs.putBoolean(getResources().getString(R.string.touch_broken_screen_pref), true, Choose_Act.this);
                intent = new Intent(Choose_Act.this, Crack_Effect_Act.class);
                startActivity(intent);
                // Each branch finishes this menu after starting the next screen;
                // Crack_Effect_Act's back handler starts a new Choose_Act.
                finish();
                break;
            case R.id.crack_shake:
                // Shake stores false under the same key, so a later read picks Crack_Service.
                prefs.putBoolean(getResources().getString(R.string.touch_broken_screen_pref), false, Choose_Act.this);
                intent = new Intent(Choose_Act.this, Crack_Effect_Act.class);
                startActivity(intent);
                finish();
                break;
            // Fire leaves the stored touch or shake choice as it was.
            case R.id.fire_screen:
                intent = new Intent(Choose_Act.this, Fire_Activity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the settings page without granting shows the
        // dialog again; below Android M no check is made.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!Settings.canDrawOverlays(Choose_Act.this))) {
            showOverlayPermissionDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches the request code the dialog uses; when the first result is missing or not
        // granted, the dialog is shown again.
        if (requestCode == 5479) {
            if (!((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
                showOverlayPermissionDialog();
            }
        }
    }
}
