/*
 * Exercises the fire menu, the fire screen in its touch and blow modes, and the electric screen. A
 * boolean stored through PrefsManager picks the mode Fire_Screen runs in: the menu writes it, and
 * setFireTouch writes it directly in the screen tests. Blow mode needs the microphone, so the menu
 * goes through a permission request and a dialog before starting it. Its noise meter is driven by
 * swapping in a MediaRecorder with a fixed amplitude. The electric screen reads its colour and
 * vibration from the app's shared preferences, which electric writes before each launch.
 */
package com.velnefen.brokenscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.lightning.LightningView;
import app.lightning.PrefsManager;
import app.lightning.ScreenSize;

import com.velnefen.brokenscreenprank.Activities.Electric_screen;
import com.velnefen.brokenscreenprank.Activities.Fire_Activity;
import com.velnefen.brokenscreenprank.Activities.Fire_Screen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 18 to 21: the fire menu, fire on touch or blow, and the electric screen. */
@RunWith(RobolectricTestRunner.class)
public class FireTest extends AppTestBase {

    /**
     * The stored value decides whether Fire_Screen places fires on touch (true) or reacts to
     * blowing (false).
     */
    public void setFireTouch(boolean touch) {
        PrefsManager.instance.putBoolean(app.getString(R.string.fire_touch_pref), touch, app);
    }

    public Fire_Activity menu() {
        return Robolectric.buildActivity(Fire_Activity.class).setup().get();
    }

    @Test
    public void menuOpensTouchFireElectricAndGoesBack() {
        Fire_Activity menu = menu();
        // The touch option stores true before starting Fire_Screen, which the next assertion reads
        // back.
        menu.findViewById(R.id.fire_screen_touch).performClick();
        assertTrue(PrefsManager.instance.getBoolean(app.getString(R.string.fire_touch_pref), false, app));
        assertEquals(".Activities.Fire_Screen", targetOf(nextStarted(menu)));
        // A new menu is built for each button, because the previous one has already started its
        // next screen.
        menu = menu();
        menu.findViewById(R.id.electric_screen).performClick();
        assertEquals(".Activities.Electric_screen", targetOf(nextStarted(menu)));
        menu = menu();
        menu.onBackPressed();
        assertEquals(".Activities.Choose_Act", targetOf(nextStarted(menu)));
    }

    @Test
    public void blowAsksForTheMicrophoneAndOpensBlowModeOnceGranted() {
        Fire_Activity menu = menu();
        menu.findViewById(R.id.fire_screen_blow).performClick();
        // Without the record-audio grant, blow asks the system for it with request code 200.
        assertEquals(200, shadowOf(menu).getLastRequestedPermission().requestCode);

        // A denial with request code 200 shows the explanation dialog, whose positive button reads
        // ALLOW.
        menu.onRequestPermissionsResult(200, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App needs to access Permissions", shadowOf(dialog).getMessage().toString());
        assertEquals("ALLOW", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button dismisses the dialog once the main looper has run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        menu.onRequestPermissionsResult(200, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A default of true is used, so a false result proves blow mode was stored.
        assertFalse(PrefsManager.instance.getBoolean(app.getString(R.string.fire_touch_pref), true, app));
        assertEquals(".Activities.Fire_Screen", targetOf(nextStarted(menu)));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void blowShowsTheDialogWhenAllowedBeforeAndGoesStraightOnWhenGranted() {
        // The flag in AUDIO_PREF makes the menu show its dialog first instead of asking the system
        // at once.
        app.getSharedPreferences("AUDIO_PREF", Context.MODE_PRIVATE).edit().putBoolean("ALLOWED", true).commit();
        Fire_Activity menu = menu();
        menu.findViewById(R.id.fire_screen_blow).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing ALLOW is what sends the request with code 200.
        assertEquals("ALLOW asks the system", 200, shadowOf(menu).getLastRequestedPermission().requestCode);

        // Once the permission is held, blow starts Fire_Screen with no dialog or request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        menu = menu();
        menu.findViewById(R.id.fire_screen_blow).performClick();
        assertEquals(".Activities.Fire_Screen", targetOf(nextStarted(menu)));
    }

    public static void touch(RelativeLayout layout, float x, float y) {
        // obtain takes the down time, event time, action, x, y and meta state. Only the action and
        // the position matter to the layout's touch handling.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void eachTouchAddsAFireUntilTenThenTheScreenClears() {
        setFireTouch(true);
        Fire_Screen screen = Robolectric.buildActivity(Fire_Screen.class).setup().get();
        // A touch at (500, 800) places a 200 by 300 fire at (400, 600). The fire's left edge is
        // 100 to the left and its top is 200 above the touch point.
        touch(screen.imageLayout, 500, 800);
        RelativeLayout.LayoutParams fire = (RelativeLayout.LayoutParams) screen.imageLayout.getChildAt(0).getLayoutParams();
        assertEquals(200, fire.width);
        assertEquals(300, fire.height);
        assertEquals(400, fire.leftMargin);
        assertEquals(600, fire.topMargin);
        assertTrue(shadowOf(screen.mSoundPool).wasResourcePlayed(R.raw.free_fire));
        // Nine more touches reach ten fires, the most the layout holds.
        for (int i = 1; i < 10; i++) {
            touch(screen.imageLayout, 100, 100);
        }
        assertEquals(10, screen.imageLayout.getChildCount());
        // The eleventh touch clears every fire instead of adding one, and the touch after that
        // starts again at one.
        touch(screen.imageLayout, 100, 100);
        assertEquals(0, screen.imageLayout.getChildCount());
        touch(screen.imageLayout, 100, 100);
        assertEquals(1, screen.imageLayout.getChildCount());
    }

    /**
     * An anonymous subclass returns a fixed amplitude, so each meter poll reads a level chosen by
     * the test.
     */
    public static MediaRecorder level(int amplitude) {
        return new MediaRecorder() {
            @Override
            public int getMaxAmplitude() {
                return amplitude;
            }
        };
    }

    @Test
    public void blowModeRestartsTheFireAboveTwelveDecibels() {
        setFireTouch(false);
        // A 300 ms poll delay lets each idleFor of 300 ms run exactly one meter reading.
        Fire_Screen.animationDelay = 300;
        Fire_Screen screen = Robolectric.buildActivity(Fire_Screen.class).setup().get();
        assertTrue(screen.windAnimation.isRunning());
        assertTrue("the microphone is recording", screen.noiseMeter.recorder != null);

        // An amplitude of 10000 stays under the threshold, so the main fire animation is never
        // created.
        screen.noiseMeter.recorder = level(10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(screen.mainFireAnimation);
        // 11000 is over the threshold: the fire animation starts and its sound plays.
        screen.noiseMeter.recorder = level(11000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(screen.mainFireAnimation.isRunning());
        assertTrue(shadowOf(screen.soundPool).wasResourcePlayed(R.raw.sound));
        // After the fire starts, the screen raises the shared static delay to 3000 ms.
        assertEquals(3000, Fire_Screen.animationDelay);
    }

    public Electric_screen electric(String color, boolean vibration) {
        // Colour and vibration are written before the screen is built, because it reads them when
        // it starts.
        app.getSharedPreferences(app.getString(R.string.app_pref_name), 0).edit()
                .putString(app.getString(R.string.preference_color), color)
                .putBoolean(app.getString(R.string.preference_vibration), vibration).commit();
        return Robolectric.buildActivity(Electric_screen.class).setup().get();
    }

    @Test
    public void electricScreenIsDarkWithBoltsFromTheCornersAndColoursFromThePreferences() {
        // The statics are set before launch so the lightning view sizes itself from known values.
        ScreenSize.screenWidth = 480;
        ScreenSize.screenHeight = 800;
        ActivityController<Electric_screen> controller = Robolectric.buildActivity(Electric_screen.class).setup();
        Electric_screen first = controller.get();
        Point size = new Point();
        first.getWindowManager().getDefaultDisplay().getSize(size);
        // Corner 1 is the top-right point. Corner 2 lies one pixel past the right edge and is
        // raised by the status-bar height.
        assertEquals(new Point(size.x, 0), first.electricView.corners[1]);
        assertEquals(new Point(size.x + 1, size.y - first.statusBarHeight), first.electricView.corners[2]);
        assertEquals(Color.BLACK, ((ColorDrawable) first.getWindow().getDecorView().getBackground()).getColor());
        // First was built without a stored colour, so its glow shows the blue default. Each later
        // call stores a colour and checks the glow value that colour maps to.
        int blue = 2007426047;
        assertEquals(blue, first.electricView.glowPaint.getColor());
        assertEquals(2013228911, electric("red", true).electricView.glowPaint.getColor());
        assertEquals(2007826342, electric("green", true).electricView.glowPaint.getColor());
        LightningView orange = electric("orange", true).electricView;
        assertEquals(2013237285, orange.innerGlowPaint.getColor());
        // -1 equals Color.WHITE, so the second lightning paint stays white whatever colour is
        // chosen.
        assertEquals(-1, orange.lightningPaints[1].getColor());

        controller.destroy();
        // The first 60 ms lets any frame already queued at destroy run. Then the flag is cleared,
        // and a second 60 ms shows that no new redraw is scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        shadowOf(first.electricView).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertFalse("the redraw loop ends with the screen", shadowOf(first.electricView).wasInvalidated());
    }

    @Test
    public void electricBoltsVibrateAndSoundWhileTouching() {
        Electric_screen screen = electric("blue", true);
        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // A down event sets touching, starts vibration and plays the electric sound.
        screen.electricView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 240, 0));
        assertTrue(screen.electricView.touching);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(shadowOf(screen.soundPool).wasResourcePlayed(R.raw.electric));
        // Up and cancel both end the bolts and stop the vibration.
        screen.electricView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 120, 240, 0));
        assertFalse(screen.electricView.touching);
        assertFalse(shadowOf(vibrator).isVibrating());
        screen.electricView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 120, 240, 0));
        screen.electricView.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_CANCEL, 120, 240, 0));
        assertFalse("a cancelled touch ends the bolts", screen.electricView.touching);
        assertFalse(shadowOf(vibrator).isVibrating());

        // With vibration turned off, touching still draws bolts but never vibrates.
        Electric_screen still = electric("blue", false);
        still.electricView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 240, 0));
        assertFalse(shadowOf(vibrator).isVibrating());
        still.onBackPressed();
        assertEquals(".Activities.Fire_Activity", targetOf(nextStarted(still)));
    }
}
