/*
 * Shows a full-screen lightning effect view configured from saved settings. On creation it
 * measures the screen into ScreenSize's static fields and reads the status bar height. It then
 * builds a LightningView, makes it the content, and copies the stored color, vibration, border and
 * sound flags onto the view's public fields. The color name sets the two glow paints, and both
 * lightning paints get -1. A SoundPool loads the electric sound in onCreate and is released in
 * onDestroy; back returns to Fire_Activity.
 */
package com.velnefen.brokenscreenprank.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.lightning.LightningView;
import app.lightning.ScreenSize;

import com.velnefen.brokenscreenprank.R;

public class Electric_screen extends AppCompatActivity {
    /**
     * Built in onCreate after ScreenSize and statusBarHeight are set, and then made the whole
     * content view.
     */
    public LightningView electricView;
    public SoundPool soundPool;
    /**
     * Zero when the platform has no status_bar_height dimension.
     */
    public int statusBarHeight;
    /**
     * Returned by SoundPool.load and only valid for soundPool, so it cannot be used after
     * onDestroy releases the pool.
     */
    public int soundId;

    @Override
    public void onBackPressed() {
        // The dispatcher runs the default back handling first; then Fire_Activity starts and this
        // activity finishes.
        getOnBackPressedDispatcher().onBackPressed();
        startActivity(new Intent(Electric_screen.this, Fire_Activity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This layout is replaced by the LightningView a few lines further down.
        setContentView(R.layout.activity_electric_screen);

        final Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        try {
            // getSize is tried first; if a platform lacks it, the NoSuchMethodError falls back to
            // getWidth and getHeight.
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        // The screen size is kept in shared static fields for other code to read. Both it and the
        // status bar height are set before the view is built, whose corners read them.
        ScreenSize.screenWidth = point.x;
        ScreenSize.screenHeight = point.y;
        // getIdentifier returns 0 when the framework dimension is not found, which leaves
        // statusBarHeight at 0.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0;

        electricView = new LightningView(this);

        setContentView(electricView);
        // load the saved settings into the view and color its paints
        Log.e(electricView.tag, "updateSettings");
        Activity activity = electricView.activity;
        String prefName = activity.getString(R.string.app_pref_name);
        // Mode 0 is MODE_PRIVATE; on first run the defaults apply, which are color blue and all
        // three flags true.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(prefName, 0);
        electricView.color = sharedPreferences.getString(electricView.activity.getString(R.string.preference_color), "blue");
        electricView.vibrateEnabled = sharedPreferences.getBoolean(electricView.activity.getString(R.string.preference_vibration), true);
        electricView.enabled = sharedPreferences.getBoolean(electricView.activity.getString(R.string.preference_borders_effect), true);
        electricView.soundEnabled = sharedPreferences.getBoolean(electricView.activity.getString(R.string.preference_sound), true);
        if (electricView.debug) {
            Log.e(electricView.tag, "updatePaints");
        }
        Log.e(electricView.tag, "color - " + electricView.color);
        // translucent ARGB colors; blue is the default
        int glowColor = 2007426047;
        // The color string picks the glow: a stored "green" sets the green value, and any name
        // other than red, green or orange keeps the blue default.
        if (electricView.color.equals("red")) {
            glowColor = 2013228911;
        } else if (electricView.color.equals("green")) {
            glowColor = 2007826342;
        } else if (!electricView.color.equals("blue") && electricView.color.equals("orange")) {
            glowColor = 2013237285;
        }
        electricView.lightningPaints[0].setColor(-1);
        electricView.lightningPaints[1].setColor(-1);
        // Both glow paints share one color.
        electricView.glowPaint.setColor(glowColor);
        electricView.innerGlowPaint.setColor(glowColor);
        // initializing sound
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // load works in the background, so the sound may not be playable right after this returns.
        soundId = soundPool.load(this, R.raw.electric, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the pool's resources, after which soundId no longer refers to a loaded sound.
        soundPool.release();
    }

}
