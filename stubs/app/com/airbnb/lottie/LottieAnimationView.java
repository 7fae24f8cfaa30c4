// Stand-in for the animation library's view: an ImageView that plays its AnimationDrawable.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts only an AnimationDrawable; the library plays its loaded Lottie composition.
     */
    public void playAnimation() {
        Drawable d = getDrawable();
        if (!(d instanceof AnimationDrawable)) d = getBackground();
        if (d instanceof AnimationDrawable) ((AnimationDrawable) d).start();
    }
}
