/*
 * A full-screen fire effect that runs in one of two modes, chosen by fire_touch_pref. In touch
 * mode, each touch event on imageLayout plays a sound and adds a small animated flame where the
 * finger is; the eleventh touch clears all flames instead. Otherwise onResume calls
 * startFireEffect. That starts the NoiseMeter and a wake lock and posts the noise runnable, which
 * turns the recorder's peak amplitude into decibels. Above 12 dB it restarts the main fire
 * animation, and it reposts itself every animationDelay milliseconds. onStop removes the callbacks
 * and releases the recorder and wake lock; onBackPressed releases both sound pools and returns to
 * Fire_Activity.
 */
package com.velnefen.brokenscreenprank.Activities;

import app.lightning.PrefsManager;

import audio.NoiseMeter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velnefen.brokenscreenprank.R;

import java.util.Random;
import java.util.Timer;

public  class Fire_Screen extends AppCompatActivity{

    public RelativeLayout imageLayout;
    /**
     * Created in onCreate, acquired by startFireEffect only when not already held, and released in
     * onStop.
     */
    public PowerManager.WakeLock wakeLock;
    public AudioManager audioManager=null;
    /**
     * sound, TouchMode and VoiceMode are read again from PrefsManager, defaulting to true, on
     * every touch and every loud noise tick. fire_is_Running is set by the first voice trigger and
     * cleared when ten touch flames are removed.
     */
    public boolean sound=false, TouchMode=false, VoiceMode=false,fire_is_Running=false;
    public NoiseMeter noiseMeter;
    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * here. That matters because noise changes views.
     */
    public Handler handler=new Handler();
    public SoundPool soundPool;
    /**
     * soundPool plays R.raw.sound for voice triggers and mSoundPool plays R.raw.free_fire for
     * touches; onBackPressed releases both and sets them to null.
     */
    public SoundPool mSoundPool;
    public Runnable noise=new Runnable() {
        @Override
        public void run() {
            double db;
            PrefsManager x = PrefsManager.instance;

                MediaRecorder recorder=noiseMeter.recorder;
                // The recorder is null before the meter starts or after onStop releases it; db is
                // then 0, so nothing triggers.
                if (recorder != null) {

                    double ma = recorder.getMaxAmplitude();
                    // Decibels relative to an amplitude of 2700. For example, 2700 gives 0 dB and
                    // 27000 gives 20 dB, which passes the > 12 test. The threshold is about 10750
                    // (2700 × 10^0.6). An amplitude of 0 gives negative infinity, which never
                    // triggers.
                    double v = 20 * Math.log10(ma / 2700);

                    db = v;
                }
                else
                    db=0;

            stopFireEffect();
            if (db>12) {
                sound = x.getBoolean(getResources().getString(R.string.Sound_pref), true,Fire_Screen.this);
                TouchMode = x.getBoolean(getResources().getString(R.string.TouchMode_pref), true,Fire_Screen.this);
                VoiceMode = x.getBoolean(getResources().getString(R.string.VoiceMode_pref), true,Fire_Screen.this);

                xRandom = new Random();
                yRandom = new Random();

                // screenWidth was already reduced by a tenth in onCreate and is reduced again
                // here. For a 1080-px width, the stored value 972 gives a bound of 875, so offsetX
                // falls in 0..874. nextInt needs a positive bound.
                offsetX = xRandom.nextInt(screenWidth - screenWidth / 10);
                offsetY = yRandom.nextInt(screenHeight - screenHeight / 5);

                // When no voice fire is running, the timer is replaced, which drops any tasks
                // scheduled on the old one.
                if(!fire_is_Running) {
                    timer.cancel();
                    timer = new Timer();
                }

                // Resetting fireCount lets touch flames count from zero again after a voice
                // trigger.
                fireCount=0;
                if(VoiceMode) {
                    if (sound) {
                        // The previous voice stream is stopped before a new one plays, so only one
                        // voice sound runs at a time.
                        soundPool.stop(voiceStreamId);
                        voiceStreamId = soundPool.play(soundId, 3, 100, 1, 0, 1);
                    }
                    if(!fire_is_Running) {
                        // Only the first trigger of a run raises the polling interval from 300 ms
                        // to 3 s. Because animationDelay is static, the slower rate lasts until
                        // ten touch flames are cleared.
                        animationDelay = 3000;
                        fire_is_Running=true;
                    }
                }

                // Setting the resource again gives a fresh AnimationDrawable.
                // AnimationDrawable.start does nothing while the animation is running, so stop
                // comes first to restart it from frame one.
                fire_imageview.setBackgroundResource(R.drawable.frame_aniamtion);
                mainFireAnimation = (AnimationDrawable) fire_imageview.getBackground();
                mainFireAnimation.stop();
                mainFireAnimation.start();


            }
            // The runnable reposts itself whatever the level, so polling goes on until onStop
            // removes it.
            handler.postDelayed(this,animationDelay);
        }
    };// runs without a timer by reposting this handler at the end of the runnable
    public boolean started=false;


    public ImageView fire_imageview,fire_windView;
    public Timer timer;
    public Random xRandom , yRandom;

    public void startFireEffect()
    {
        try {
                // An IllegalStateException from starting the meter or taking the wake lock is
                // swallowed, and polling is still posted. If the recorder stays null, every tick
                // then reads 0 dB.
                noiseMeter.start();
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } catch (IllegalStateException ignored) {}

        handler.postDelayed(noise,animationDelay);

    }

    /**
     * Does the same touch-pref check as onResume, but without the started guard, so each run calls
     * startFireEffect again.
     */
    public Runnable prefCheck=new Runnable() {
        @Override
        public void run() {
            PrefsManager x = PrefsManager.instance;
            boolean touchMode=x.getBoolean(getResources().getString(R.string.fire_touch_pref), false,Fire_Screen.this);
            if (!touchMode)
            {
                startFireEffect();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        try{
            // All cleanup sits in one try, so an exception at any step skips the steps after it,
            // including the reset of started.
            if(wakeLock.isHeld())wakeLock.release();
            handler.removeCallbacks(prefCheck);
            handler.removeCallbacks(noise);
            // stop and release the noise meter's recorder
            MediaRecorder recorder = noiseMeter.recorder;
            if (recorder != null) {
                // MediaRecorder.stop throws a RuntimeException if the recorder has captured no
                // valid data, so it is caught here to let release still run.
                try { recorder.stop(); } catch (RuntimeException ignored) {}
                noiseMeter.recorder.release();
                noiseMeter.recorder = null;
            }
            stopFireEffect();

            // Clearing started lets onResume start the meter and polling again when the screen
            // returns.
            started=false;
        }catch(Exception e){}
        try{
            // mSoundPool is null after onBackPressed, and the catch absorbs the resulting
            // NullPointerException.
            mSoundPool.stop(sound_id);
        }catch(NullPointerException n){

        }

    }
   @Override
   public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_fire__screen);

        imageLayout = (RelativeLayout) findViewById(R.id.imageLayout);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth =  displayMetrics.widthPixels;

        fire_imageview=(ImageView)findViewById(R.id.fire_animation_imageview);
        fire_windView=findViewById(R.id.fire_wind_show);

        // Each pool allows up to 10 streams at once on the music stream. load returns sample ids
        // immediately, replacing the initial 420 and 320.
        mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        sound_id = mSoundPool.load(this, R.raw.free_fire, 1);
        soundId = soundPool.load(this, R.raw.sound, 1);
        // The stored size shrinks by a fifth in height and a tenth in width; for example,
        // 1920×1080 becomes 1536×972. The flame margins use these reduced values.
        screenHeight=screenHeight-screenHeight/5;
        screenWidth=screenWidth-screenWidth/10;

        timer=new Timer();
       audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
       if (audioManager != null)
       audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,7, 0);

        imageLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                PrefsManager x = PrefsManager.instance;
                sound = x.getBoolean(getResources().getString(R.string.Sound_pref), true,Fire_Screen.this);
                TouchMode = x.getBoolean(getResources().getString(R.string.TouchMode_pref), true,Fire_Screen.this);
                VoiceMode = x.getBoolean(getResources().getString(R.string.VoiceMode_pref), true,Fire_Screen.this);

                // Coordinates are relative to imageLayout. Returning true consumes every event,
                // including moves and lifts, with no action filter, so a drag can add several
                // flames.
                offsetX = (int) motionEvent.getX();
                offsetY = (int) motionEvent.getY();
                timer.cancel();
                timer = new Timer();

                if (TouchMode) {
                    if(sound) {

                        try {
                            mStreamID = mSoundPool.play(sound_id, 3,
                                    100, 1, 0, 1);

                            // autoPause pauses every active stream in the pool, cutting off
                            // earlier touches' sounds, before the sample is played once more.
                            mSoundPool.autoPause();
                            mSoundPool.stop(mStreamID);
                            try {
                                mSoundPool.stop(sound_id);
                            } catch (NullPointerException e) {
                            }

                            mSoundPool.play(sound_id, 3, 100,
                                    1, 0, 1);
                        } catch (NullPointerException n) {

                        }
                    }
                    // Touches 1 to 10 each add a flame. The eleventh removes them all, resets the
                    // count, clears fire_is_Running and sets polling back to 300 ms, and the
                    // twelfth adds the first flame again.
                    if(fireCount<10){
                        fireCount++;

                        ImageView imageView = new ImageView(Fire_Screen.this);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(200, 300);

                        imageView.setScaleType(ImageView.ScaleType.MATRIX);
                        imageView.setId(1);
                        // The 200×300 view sits 100 px left of and 200 px above the touch. For a
                        // touch at (500,800) on a 972×1536 stored size, the margins are left 400,
                        // top 600, right 372 and bottom 636.
                        layoutParams.setMargins((offsetX-100), (offsetY-200), screenWidth- offsetX-100,screenHeight- offsetY -100);

                        imageView.setBackgroundResource(R.drawable.small_fire_aniamtion);
                        touchFireAnimation = (AnimationDrawable) imageView.getBackground();
                        touchFireAnimation.start();

                        imageLayout.addView(imageView, layoutParams);

                    }
                    else if(fireCount>=10) {
                        // This removes every child of imageLayout, not only the flames added by
                        // touches.
                        imageLayout.removeAllViews();
                        fireCount=0;
                        fire_is_Running=false;
                        animationDelay=300;
                    }


                }
                return true;
            }
        });

        noiseMeter = new NoiseMeter();


        PowerManager pm=(PowerManager) getSystemService(Context.POWER_SERVICE);
        // A SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed, while the voice effect
        // runs.
        wakeLock=pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "NoiseAlert");

        PrefsManager x = PrefsManager.instance;
        boolean touchMode=x.getBoolean(getResources().getString(R.string.fire_touch_pref), false,Fire_Screen.this);
        // The wind animation plays only in voice mode, when fire_touch_pref is false.
        if (!touchMode)
        {
            fire_windView.setBackgroundResource(R.drawable.fire_wind_aniamtion);
            windAnimation = (AnimationDrawable) fire_windView.getBackground();
            windAnimation.start();
        }
    }

    @Override
    public void onBackPressed() {
        // The dispatcher's back handling runs first; the pool cleanup and navigation below it
        // still execute afterwards.
        getOnBackPressedDispatcher().onBackPressed();
            mSoundPool.autoPause();
        mSoundPool.stop(mStreamID);
        mSoundPool.stop(sound_id);
        soundPool.autoPause();
        soundPool.stop(soundId);
            // Pools are released and dropped here, so later stop calls in onStop hit the
            // NullPointerException catch.
            mSoundPool.release();
            soundPool.release();
            mSoundPool=null;
            soundPool=null;
             Intent intent= new Intent(Fire_Screen.this, Fire_Activity.class);
            startActivity(intent);
            finish();
    }


    @Override
    public void onResume() {      // activate when app is shown
        super.onResume();
        try {
            PrefsManager x = PrefsManager.instance;
            boolean touchMode=x.getBoolean(getResources().getString(R.string.fire_touch_pref), false,Fire_Screen.this);

            // The started flag prevents a second meter start on every resume; only onStop clears
            // it.
            if (!touchMode && !started ) {
                started = true;
                startFireEffect();
            }
        } catch(Exception e){}


    }


    public int screenWidth;
    public int screenHeight;

    /**
     * Shared by all instances: 300 ms by default, 3000 ms after a voice trigger, and back to 300
     * ms after ten touch flames are cleared.
     */
    public static  int animationDelay=300;
    public int fireCount=0;
    /**
     * These initial ids are overwritten by the results of load in onCreate.
     */
    public int sound_id = 420;
    public int soundId=320;
    public int mStreamID=0;
    public int voiceStreamId=0;
    public AnimationDrawable mainFireAnimation;
    public AnimationDrawable touchFireAnimation;
    public AnimationDrawable windAnimation;


    public int offsetX=0;
    public int offsetY=0;

    public void stopFireEffect()
    {
    }
}
