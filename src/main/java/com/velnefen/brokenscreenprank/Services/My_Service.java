/*
 * Covers the screen with an empty, full-size overlay window that waits for a touch; the first
 * touch starts Crack_Service and stops this service, whose onDestroy then removes the overlay.
 */
package com.velnefen.brokenscreenprank.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class My_Service extends Service {
    
    public ImageView overlayView;
    public Context context;
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    public void onCreate() {
        super.onCreate();
        // Kept so the touch listener can start Crack_Service from this service.
        context = this;

        
        overlayView = new ImageView(this);
        overlayView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Pre-O parameters: a system-alert window that watches outside touches, stays unfocusable
        // and lets touches outside it through, anchored bottom-right.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                
                PixelFormat.TRANSLUCENT
                
        );
        
        
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        layoutParams.setTitle("Load Average");

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and newer the parameters are replaced wholesale, so the gravity, title and
            // earlier flags are dropped in favour of TYPE_APPLICATION_OVERLAY.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                    PixelFormat.TRANSPARENT);
        }
        WindowManager windowManager = (WindowManager)
                getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, layoutParams);
        
        overlayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch arriving before stopSelf takes effect calls startService again; a
                // Crack_Service already running does not repeat its onCreate.
                context.startService(new Intent(getApplicationContext(), Crack_Service.class));

                My_Service.this.stopSelf();
                // Returning false leaves the event unconsumed.
                return false;
            }


        });
    }


    
    public void onDestroy() {
        super.onDestroy();
        
        WindowManager wm = (WindowManager)
                getSystemService(Context.WINDOW_SERVICE);
        // Removes the view added in onCreate; nulling it lets the ImageView be collected.
        wm.removeView(overlayView);
        overlayView = null;
    }
}
