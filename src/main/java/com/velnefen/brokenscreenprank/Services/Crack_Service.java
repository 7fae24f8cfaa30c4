/*
 * Shows a full-screen image overlay of cracked glass above other apps and plays a breaking-glass
 * sound while the service runs. onCreate builds the overlay and reads two preferences. In touch
 * mode the stored crack drawable appears and the sound plays at once. In shake mode the overlay
 * starts empty and the service registers itself with SensorHelper for accelerometer shakes, which
 * reach onShake. It then posts an ongoing notification whose tap opens SplashActivity, plus a
 * second channel notification on Android O and newer, and onDestroy undoes all of this.
 */
package com.velnefen.brokenscreenprank.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.ImageView;

import app.lightning.PrefsManager;

import sensors.SensorHelper;

import com.velnefen.brokenscreenprank.R;
import com.velnefen.brokenscreenprank.SplashExit.Activity.SplashActivity;

public class Crack_Service extends Service implements SensorHelper.Callback {
    public ImageView overlayImage;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public SensorHelper sensorListener;
    public MediaPlayer mediaPlayer;
    public NotificationManager channelNotificationManager;
    public Boolean enabled = true;
    /**
     * Id of the first notification and request code of its PendingIntent; onDestroy clears it
     * through cancelAll.
     */
    public int notificationId = 111;
    /**
     * Drawable resource id shown on each shake; set only in shake mode.
     */
    public int shakeCrack;

    @Override
    public void onCreate() {
        PrefsManager instance = PrefsManager.instance;

        super.onCreate();
        overlayImage = new ImageView(this);

        // One player is reused, so each start replays the same clip; it is released in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.broken_glass_sounds);


        overlayImage.setScaleType(ImageView.ScaleType.FIT_XY);

        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        layoutParams.format = PixelFormat.RGBA_8888;

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // Android O and newer take TYPE_APPLICATION_OVERLAY, and these flags keep the window from
        // taking focus or touches, so input passes to the apps below.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            int LAYOUT_FLAG;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            }

            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSPARENT);
        } else {

            // Older versions use TYPE_SYSTEM_OVERLAY and also ask to show over the lock screen.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,

                    PixelFormat.TRANSPARENT);
        }
        // Touch mode is the default when the preference is unset; both modes read the crack image
        // from the same fire_touch_pref key, falling back to crack_1.
        if (instance.getBoolean(getResources().getString(R.string.touch_broken_screen_pref), true, getApplicationContext())) {
            overlayImage.setImageResource(instance.getInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_1, getApplicationContext()));
            mediaPlayer.start();
        } else {
            // Shake mode stores the drawable id now, so onShake only has to set it.
            shakeCrack = instance.getInt(getResources().getString(R.string.fire_touch_pref), R.drawable.crack_1, getApplicationContext());
            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // The service passes itself as the SensorHelper callback, which is how shakes reach
            // onShake.
            sensorListener = new SensorHelper(this) {
            };
            // Register the helper for accelerometer updates once
            if (sensorListener.sensor == null) {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorListener.sensor = accelerometer;
                // A device without an accelerometer returns null here; nothing is registered and
                // the overlay stays blank.
                if (accelerometer != null) {
                    sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
                }
            }
        }

        // The view is added in both modes, which the removeView in onDestroy relies on.
        windowManager.addView(overlayImage, layoutParams);

        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Broken Screen")
                .setContentText("Click to Stop Broken screen")
                .setOngoing(true)

                .setAutoCancel(false);

        Intent notificationIntent = new Intent(this, SplashActivity.class);


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(SplashActivity.class);

        stackBuilder.addNextIntent(notificationIntent);

        // Request code 111 with FLAG_UPDATE_CURRENT reuses one PendingIntent across restarts and
        // refreshes its intent.
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(notificationId,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);

        // Static, so it is shared by all instances and reassigned on every onCreate; onDestroy
        // depends on it being set here.
        Crack_Service.notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification not = builder.build();
        // FLAG_ONLY_ALERT_ONCE keeps a repeated notify with id 111 from alerting again.
        not.flags |= Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, not);


        // On O and newer a second notification, id 1, goes to channel channel-01 at high
        // importance; any exception in this block is swallowed, so the overlay keeps running if it
        // fails.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Context ctx = getApplicationContext();
            try {

                channelNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                String channelId = "channel-01";


                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(
                            channelId, "Channel Name", NotificationManager.IMPORTANCE_HIGH
                    );
                    // Re-creating an existing channel id does not duplicate it, so repeating this
                    // on each start is fine.
                    channelNotificationManager.createNotificationChannel(notificationChannel);
                }

                Notification.Builder mBuilder = new Notification.Builder(ctx, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Crack Screen")
                        .setContentText("Click to stop crack screem");

                TaskStackBuilder stackBuilder2 = TaskStackBuilder.create(ctx);
                // No parent stack here, and request code 0 keeps this PendingIntent apart from the
                // one with code 111.
                stackBuilder2.addNextIntent(notificationIntent);

                PendingIntent pendingIntent2 = stackBuilder2.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                mBuilder.setContentIntent(pendingIntent2);
                int mNotificationId = 1;

                channelNotificationManager.notify(mNotificationId, mBuilder.build());
            } catch (Exception ignored) {
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Must be the same view passed to addView in onCreate; it is nulled afterwards.
        wm.removeView(overlayImage);
        overlayImage = null;

        // Only created on Android O and newer
        if (channelNotificationManager != null) {
            channelNotificationManager.cancelAll();
        }
        // cancelAll on the static manager removes every notification this app posted, including id
        // 111.
        notificationManager.cancelAll();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // In shake mode the listener goes too, so that no shake reaches the removed overlay.
        if (sensorListener != null) {
            ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
        }
    }

    /**
     * Shake mode: a shake shows the crack stored when the service started (crack_1 by default) and
     * plays the glass sound.
     */
    @Override
    public void onShake() {
        overlayImage.setImageResource(shakeCrack);
        mediaPlayer.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }


    public static NotificationManager notificationManager;
}
