/*
 * Robolectric tests of the crack flow. Choose_Act stores the touch or shake choice, and
 * Crack_Effect_Act stores the picked crack and either opens the guide or restarts a service.
 * RemoveActivtiy stores its checkbox and starts the effect, and the two services show overlays.
 * State passes between screens only through PrefsManager preferences keyed by string resources, so
 * each test sets the keys it needs before building its activity or service.
 */
package com.velnefen.brokenscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.lightning.PrefsManager;

import com.velnefen.brokenscreenprank.Activities.Choose_Act;
import com.velnefen.brokenscreenprank.Activities.Crack_Effect_Act;
import com.velnefen.brokenscreenprank.Activities.RemoveActivtiy;
import com.velnefen.brokenscreenprank.Services.Crack_Service;
import com.velnefen.brokenscreenprank.Services.My_Service;
import com.velnefen.brokenscreenprank.SplashExit.Activity.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;

/** Jobs 11 to 16: the effect chooser, the crack picker, the guide and the two overlay services. */
@RunWith(RobolectricTestRunner.class)
public class CrackTest extends AppTestBase {

    /**
     * Reads a boolean preference whose key is the given string resource, falling back to
     * defaultValue when it is unset.
     */
    public boolean pref(int key, boolean defaultValue) {
        return PrefsManager.instance.getBoolean(app.getString(key), defaultValue, app);
    }

    public void setPref(int key, boolean value) {
        PrefsManager.instance.putBoolean(app.getString(key), value, app);
    }

    /**
     * Grants the overlay permission first so the chooser opens without its permission dialog.
     */
    public Choose_Act chooser() {
        ShadowSettings.setCanDrawOverlays(true);
        return Robolectric.buildActivity(Choose_Act.class).setup().get();
    }

    @Test
    public void chooserStoresTheTouchFlagAndOpensTheNextScreen() {
        Choose_Act touch = chooser();
        touch.findViewById(R.id.crack_touch).performClick();
        // The touch button stores true. The shake check below passes true as the default, which
        // proves false was written and not just left unset.
        assertTrue(pref(R.string.touch_broken_screen_pref, false));
        assertEquals(".Activities.Crack_Effect_Act", targetOf(nextStarted(touch)));
        assertTrue(touch.isFinishing());

        Choose_Act shake = chooser();
        shake.findViewById(R.id.crack_shake).performClick();
        assertFalse(pref(R.string.touch_broken_screen_pref, true));
        assertEquals(".Activities.Crack_Effect_Act", targetOf(nextStarted(shake)));

        Choose_Act fire = chooser();
        fire.findViewById(R.id.fire_screen).performClick();
        assertEquals(".Activities.Fire_Activity", targetOf(nextStarted(fire)));
        fire = chooser();
        fire.onBackPressed();
        assertEquals(".SplashExit.Activity.MainActivity", targetOf(nextStarted(fire)));
        ViewGroup banner = fire.findViewById(R.id.ad_view_container);
        assertTrue("the banner has its size", banner.getChildAt(0).getMinimumHeight() > 0);
    }

    @Test
    public void withoutOverlayPermissionEachResumeAsksForIt() {
        // With the permission denied, the dialog appears during setup.
        ShadowSettings.setCanDrawOverlays(false);
        Choose_Act chooser = Robolectric.buildActivity(Choose_Act.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("In order to work properly Broken screen need permission", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it is idled before the
        // result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings screen is started for a result and opened for this app's package.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining finishes the chooser.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void firstCrackPickStoresItAndOpensTheGuideWithTheInterstitial() {
        Crack_Effect_Act picker = Robolectric.buildActivity(Crack_Effect_Act.class).setup().get();
        // The interstitial is loaded by the end of setup. It is no longer loaded after the pick,
        // which shows the pick used it.
        assertTrue(picker.interstitialAd.isLoaded());
        picker.findViewById(R.id.crack_3).performClick();
        // The drawable id is stored as an int under fire_touch_pref, the key Crack_Service reads
        // when it is created.
        assertEquals(R.drawable.crack_3, PrefsManager.instance.getInt(app.getString(R.string.fire_touch_pref), 0, app));
        assertEquals(".Activities.RemoveActivtiy", targetOf(nextStarted(picker)));
        assertFalse(picker.interstitialAd.isLoaded());
        // The picker stays open under the guide, and its own Back leads to Choose_Act.
        assertFalse(picker.isFinishing());
        assertEquals(1, ((ViewGroup) picker.findViewById(R.id.native_ad_container)).getChildCount());
        picker.onBackPressed();
        assertEquals(".Activities.Choose_Act", targetOf(nextStarted(picker)));
    }

    @Test
    public void laterCrackPickRestartsTheServiceThatTheTouchFlagPicks() {
        // With dont_show_again set, a pick skips the guide and goes straight to the services.
        setPref(R.string.dont_show_again_pref, true);
        for (boolean touch : new boolean[]{true, false}) {
            setPref(R.string.touch_broken_screen_pref, touch);
            Crack_Effect_Act picker = Robolectric.buildActivity(Crack_Effect_Act.class).setup().get();
            picker.findViewById(R.id.crack_11).performClick();
            // In both modes Crack_Service is stopped before a service is started.
            assertEquals(Crack_Service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            Class<?> expected = touch ? My_Service.class : Crack_Service.class;
            // Touch mode starts My_Service, which waits for a touch; shake mode starts
            // Crack_Service directly.
            assertEquals(expected.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            // The home intent takes the user to the home screen.
            assertTrue(nextStarted(picker).hasCategory(Intent.CATEGORY_HOME));
            assertTrue(picker.isFinishing());
        }
    }

    @Test
    public void guideStoresDontShowAgainAndDoneStartsTheEffect() {
        RemoveActivtiy guide = Robolectric.buildActivity(RemoveActivtiy.class).setup().get();
        CheckBox dontShowAgain = guide.findViewById(R.id.dont_show_again);
        // Each click toggles the box, and the preference follows it: true, then false.
        dontShowAgain.performClick();
        assertTrue(pref(R.string.dont_show_again_pref, false));
        dontShowAgain.performClick();
        assertFalse(pref(R.string.dont_show_again_pref, true));

        // Touch mode is set, so Done must start My_Service.
        setPref(R.string.touch_broken_screen_pref, true);
        guide.findViewById(R.id.ok_got_it).performClick();
        assertEquals(My_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(nextStarted(guide).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(guide.isFinishing());

        RemoveActivtiy back = Robolectric.buildActivity(RemoveActivtiy.class).setup().get();
        back.findViewById(R.id.iv_back).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void firstTouchOnTheOverlayHandsOverToTheCrackService() {
        ServiceController<My_Service> controller = Robolectric.buildService(My_Service.class).create();
        My_Service service = controller.get();
        // Creating the service attaches its overlay view, so the view has a parent.
        assertTrue(service.overlayView.getParent() != null);
        // A single ACTION_DOWN at (50, 50) is enough to hand over to Crack_Service.
        service.overlayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(Crack_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
        android.view.View overlay = service.overlayView;
        controller.destroy();
        // Destroying the service detaches the overlay again.
        assertNull(overlay.getParent());
    }

    @Test
    public void touchModeShowsTheStoredCrackWithSoundAndNotificationsOpenTheSplash() {
        // The crack is stored before create, because the service reads it then.
        PrefsManager.instance.putInt(app.getString(R.string.fire_touch_pref), R.drawable.crack_5, app);
        ServiceController<Crack_Service> controller = Robolectric.buildService(Crack_Service.class).create();
        Crack_Service service = controller.get();
        assertEquals(R.drawable.crack_5, shadowOf(service.overlayImage.getDrawable()).getCreatedFromResId());
        assertTrue(service.mediaPlayer.isPlaying());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Two notifications are posted, and each opens the splash as the last of its intents.
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
            assertEquals(SplashActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
        }
        android.view.View overlay = service.overlayImage;
        controller.destroy();
        assertNull(overlay.getParent());
        // Destroying the service removes the overlay, cancels both notifications and releases the
        // player.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals("the player is released", ShadowMediaPlayer.State.END, shadowOf(service.mediaPlayer).getState());
    }

    @Test
    public void shakeModeShowsThePickedCrackOnAShakeOnlyAfterTheFireMenuToo() {
        setPref(R.string.touch_broken_screen_pref, false);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Crack_Service none = Robolectric.buildService(Crack_Service.class).create().get();
        // Without an accelerometer, the listener's sensor stays null and no crack is shown.
        assertNull("no accelerometer, no listener", none.sensorListener.sensor);
        assertNull(none.overlayImage.getDrawable());

        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        PrefsManager.instance.putInt(app.getString(R.string.fire_touch_pref), R.drawable.crack_7, app);
        ServiceController<Crack_Service> controller = Robolectric.buildService(Crack_Service.class).create();
        Crack_Service service = controller.get();
        PrefsManager.instance.putBoolean(app.getString(R.string.fire_touch_pref), true, app);
        // A resting reading of about 1 g stays below the 2.7 g shake threshold, so nothing is
        // shown or played.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        assertNull(service.overlayImage.getDrawable());
        assertFalse(service.mediaPlayer.isPlaying());
        // The reading 25, 5 and 9.81 m/s² gives about 2.55, 0.51 and 1.0 g, a length near 2.79
        // that passes 2.7, so crack_7 appears with sound.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{25f, 5f, 9.81f}).build());
        assertEquals(R.drawable.crack_7, shadowOf(service.overlayImage.getDrawable()).getCreatedFromResId());
        assertTrue(service.mediaPlayer.isPlaying());
        controller.destroy();
        // Destroying the service unregisters its sensor listener.
        assertFalse(shadowOf(sensors).hasListener(service.sensorListener));
    }
}
