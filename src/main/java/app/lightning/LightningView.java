/*
 * Draws, while a finger is down, eight glowing jagged bolts from the screen corners and from
 * random points on the screen edges to the touch point. Vibration and a looping sound from the
 * owning activity run optionally until release. The touch listener writes touching and touchPoint,
 * and onDraw reads them on each redraw; the constructor starts a loop that redraws every 30 ms.
 * Each Lightning.draw samples points along its straight segment and computeNodes pushes them
 * sideways with a bounded random walk. The bolts share the outer nodeCount and corners, and
 * ScreenSize must be set before construction.
 */
package app.lightning;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velnefen.brokenscreenprank.Activities.Electric_screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class LightningView extends View {
    /**
     * The cast requires the context to be an Electric_screen, otherwise it throws
     * ClassCastException. The activity supplies statusBarHeight, soundPool, soundId and the
     * isDestroyed check that ends the redraw loop.
     */
    public Electric_screen activity;
    public boolean debug = true;
    public String tag;
    public String logTag = "";
    public Lightning[] lightnings = new Lightning[4];
    /**
     * Eight bolt start points. The last four are replaced by random edge points on every bolt
     * draw.
     */
    public Point[] corners;
    public Paint crackPaint;
    public Paint glowPaint;
    public Paint innerGlowPaint;
    /**
     * One bolt per corner, with the same index as in corners.
     */
    public Lightning[] touchLightnings;
    /**
     * Shared by every bolt. Lightning's constructor sizes its arrays with the current value and
     * then sets it to 20, so the first bolt gets 40 slots and the rest 20. draw never uses more
     * than 20 nodes.
     */
    public int nodeCount = 40;
    /**
     * Paint 0 keeps the default stroke width of 0, a hairline, and paint 1 is 3 px wide. draw
     * picks one at random per bolt, so the core flickers between thin and thick.
     */
    public Paint[] lightningPaints = new Paint[2];
    public Paint redPaint = new Paint();
    public Point touchPoint = new Point();
    public boolean touching;
    public Vibrator vibrator;
    public boolean vibrateEnabled;
    public boolean soundEnabled;
    /**
     * Kept from play on ACTION_DOWN because stopping the looping sound on release needs it.
     */
    public int streamId;
    public boolean enabled;
    public String color;

    public LightningView(Context context) {

        super(context);
        crackPaint = new Paint();
        glowPaint = new Paint();
        innerGlowPaint = new Paint();
        corners = new Point[8];
        touchLightnings = new Lightning[corners.length];
        activity = (Electric_screen) context;

        if (debug)
            Log.e(logTag, "initCorners");
        // Both halves get the same four corners, and Lightning.draw overwrites entries 4 to 7 with
        // random edge points. The -1 and +1 x offsets stop the left pair and the right pair of
        // corners from sharing an x, the case the Lightning constructor logs.
        for (int i = 0; i < 2; i++) {
            // Start from top left and add corners clockwise.
            corners[i * 4] = new Point(-1, -1);
            corners[i * 4 + 1] = new Point(ScreenSize.screenWidth, 0);
            corners[i * 4 + 2] = new Point(ScreenSize.screenWidth + 1, ScreenSize.screenHeight - activity.statusBarHeight);
            corners[i * 4 + 3] = new Point(0, ScreenSize.screenHeight - activity.statusBarHeight);
        }

        if (debug)
            Log.e(logTag, "initPaints");
        for (int i = 0; i < 2; i++) {
            lightningPaints[i] = new Paint();
            lightningPaints[i].setColor(Color.WHITE);
            lightningPaints[i].setStyle(Paint.Style.STROKE);
        }
        lightningPaints[1].setStrokeWidth(3f);
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        redPaint.setColor(Color.RED);
        crackPaint.setStrokeWidth(10);
        crackPaint.setColor(Color.RED);
        // Both glow paints share one translucent color. A 30 px stroke with blur radius 30 sits
        // under a 10 px stroke with blur 10, and CornerPathEffect rounds the jagged joins with
        // radius 25.
        glowPaint.setColor(0x77A6E3FF);
        glowPaint.setStrokeWidth(30);
        glowPaint.setDither(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setPathEffect(new CornerPathEffect(25));
        glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));

        innerGlowPaint.setColor(0x77A6E3FF);
        innerGlowPaint.setStrokeWidth(10);
        innerGlowPaint.setDither(true);
        innerGlowPaint.setStyle(Paint.Style.STROKE);
        innerGlowPaint.setStrokeJoin(Paint.Join.ROUND);
        innerGlowPaint.setStrokeCap(Paint.Cap.ROUND);
        innerGlowPaint.setPathEffect(new CornerPathEffect(25));
        innerGlowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        if (debug)
            Log.e(logTag, "initLightnings");
        // Lightnings from each corner towards the touch point
        for (int i = 0; i < corners.length; i++) {
            // The end point is replaced by touchPoint in onDraw before every draw.
            touchLightnings[i] = new Lightning(corners[i], new Point(100, 100));
        }

        lightnings[0] = new Lightning(corners[0], corners[1]);
        lightnings[1] = new Lightning(corners[1], corners[2]);
        lightnings[2] = new Lightning(corners[2], corners[3]);
        lightnings[3] = new Lightning(corners[3], corners[0]);

        lightnings[2].positive = false;
        lightnings[3].positive = false;
        for (Lightning lightning : lightnings) {
            lightning.active = true;
        }

        final long[] pattern = {0L, 10L, 100L};
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (debug)
                    Log.e(logTag, "onTouch - " + event.getAction());
                // getAction keeps the pointer index bits, so a second finger's events go to
                // default and are consumed without a redraw.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        touching = true;
                        touchPoint.x = (int) event.getX();
                        touchPoint.y = (int) event.getY();

                        // On API 26 and later this is one 50 second pulse. Earlier versions use a
                        // pattern of 0 ms delay, then 10 ms on and 100 ms off, repeated from index
                        // 1. In both cases vibrator.cancel on release stops it.
                        if (vibrateEnabled) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(50000, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(pattern, 1);
                            }

                        }
                        if (soundEnabled) {
                            // Loop -1 makes the sound repeat until soundPool.stop(streamId) on
                            // release.
                            streamId = activity.soundPool.play(activity.soundId, 1.0f, 1.0f, 0, -1, 1.0f);
                            if (debug)
                                Log.e(logTag, "play, streamId - " + streamId);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        touchPoint.x = (int) event.getX();
                        touchPoint.y = (int) event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        touching = false;
                        if (vibrateEnabled) {
                            vibrator.cancel();
                        }
                        if (soundEnabled) {
                            if (debug)
                                Log.e(logTag, "stop, streamId - " + streamId);
                            activity.soundPool.stop(streamId);
                        }
                        break;
                    }
                    default:
                        // Returning true for every action, ACTION_DOWN included, keeps the rest of
                        // the gesture coming to this listener.
                        return true;
                }
                // Redraws at once instead of waiting up to 30 ms for the loop.
                invalidate();
                return true;
            }
        });

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The handler is created on the UI thread, so it posts there. It re-posts itself
                // every 30 ms, about 33 frames per second, until the activity is destroyed.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                        if (!activity.isDestroyed())
                            handler.postDelayed(this, 30);
                    }
                }, 30);
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (touching) {
                for (int i = 0; i < corners.length; i++) {
                    Lightning lightning = touchLightnings[i];
                    // Every bolt ends at the one touchPoint object, which the listener changes in
                    // place. For bolts 4 to 7 the start is the corners entry that draw
                    // re-randomizes, so each of those bolts uses the values set at the start of
                    // its own draw.
                    lightning.endpoints[0] = corners[i];
                    lightning.endpoints[1] = touchPoint;
                    touchLightnings[i].draw(canvas);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Inner class that reads and writes the outer nodeCount, corners, touchPoint and paints. It is
     * not independent of the view.
     */
    public class Lightning {
        /**
         * Only the first nodeCount entries are valid after a draw. nodes lie on the straight
         * segment and offsetNodes are the displaced points actually stroked.
         */
        public Point[] nodes;
        public Point[] offsetNodes;
        public Point[] endpoints;
        public Path path;
        public int maxOffset;
        public int minOffset;
        /**
         * Chooses which side of the segment the displacement goes to.
         */
        public boolean positive;
        public boolean active;

        public Lightning(Point point1, Point point2) {
            this.nodes = new Point[nodeCount];
            this.offsetNodes = new Point[nodeCount];
            this.endpoints = new Point[2];
            this.path = new Path();
            this.positive = true;
            this.active = true;
            if (LightningView.this.debug) {
                Log.e(LightningView.this.logTag, "Lightning");
            }
            if (point1.x == point2.x) {
                if (LightningView.this.debug) {
                    Log.e(LightningView.this.logTag, "Points should not has equal x");
                }
            }

            this.endpoints[0] = point1;
            this.endpoints[1] = point2;
            nodeCount = 20;
            // active was set true just above, so every bolt gets maxOffset 100.
            this.maxOffset = this.active ? 100 : 300;
            this.minOffset = 20;
        }

        public void draw(Canvas canvas) {
            nodeCount = 20;
            // Random points on the left, top, right and bottom edges. The bottom uses the full
            // screenHeight, unlike corners 2 and 3.
            corners[4].x = 0;
            corners[4].y = this.randomY();
            corners[5].x = this.randomX();
            corners[5].y = 0;
            corners[6].x = ScreenSize.screenWidth;
            corners[6].y = this.randomY();
            corners[7].x = this.randomX();
            corners[7].y = ScreenSize.screenHeight;
            Point point1;
            Point point2;
            // For nearly vertical segments, those whose x values differ by less than 5, positions
            // are sampled along y and x is interpolated. This avoids dividing by a tiny x
            // difference and avoids having at most five distinct x values. Other segments sample
            // along x.
            if (Math.abs(this.endpoints[0].x - this.endpoints[1].x) < 5) {
                point1 = this.endpoints[0];
                point2 = this.endpoints[1];
                int span = Math.abs(point1.y - point2.y);
                ArrayList intList1 = new ArrayList();
                intList1.add(Math.min(point1.y, point2.y));

                int x;
                for (x = 1; x < nodeCount - 1; ++x) {
                    // Each sample lies in [min, min + span), between the two endpoints. The exact
                    // endpoint values are added first and last.
                    intList1.add((int) (Math.random() * span + (Integer) intList1.get(0)));
                }

                intList1.add(Math.max(point1.y, point2.y));
                ArrayList intList2 = new ArrayList();
                // The HashSet drops repeated positions and the sort puts them in ascending order.
                // nodeCount can fall below 20; for example, 20 samples with 3 repeats give 17. The
                // bolt always runs from the smaller coordinate, whichever endpoint that is.
                HashSet set = new HashSet();
                set.clear();
                set.addAll(intList1);
                intList2.addAll(set);
                Collections.sort(intList2);
                nodeCount = intList2.size();
                Point p1 = this.endpoints[0];
                Point p2 = this.endpoints[1];
                for (x = 0; x < nodeCount; ++x) {
                    this.nodes[x] = new Point();
                    this.nodes[x].y = ((Integer) intList2.get(x)).intValue();
                    // Integer linear interpolation truncates toward zero. For p1 (0,0), p2 (4,100)
                    // and node y 50, x = 0 + 4*50/100 = 2.
                    this.nodes[x].x = p1.x + (p2.x - p1.x) * (this.nodes[x].y - p1.y) / (p2.y - p1.y);
                    Log.e(LightningView.this.logTag, "nodes - [" + this.nodes[x].x + ", " + this.nodes[x].y + "]");
                }
                point1 = this.endpoints[0];
                point2 = this.endpoints[1];
            } else {
                point1 = this.endpoints[0];
                point2 = this.endpoints[1];
                int span = Math.abs(point1.x - point2.x);
                ArrayList intList1 = new ArrayList();
                intList1.add(Math.min(point1.x, point2.x));

                int x;
                for (x = 1; x < nodeCount - 1; ++x) {
                    intList1.add((int) (Math.random() * span + (Integer) intList1.get(0)));
                }

                intList1.add(Math.max(point1.x, point2.x));
                ArrayList intList2 = new ArrayList();
                HashSet set = new HashSet();
                set.clear();
                set.addAll(intList1);
                intList2.addAll(set);
                Collections.sort(intList2);
                nodeCount = intList2.size();
                Point p1 = this.endpoints[0];
                Point p2 = this.endpoints[1];
                for (x = 0; x < nodeCount; ++x) {
                    this.nodes[x] = new Point();
                    this.nodes[x].x = ((Integer) intList2.get(x)).intValue();
                    // The same interpolation by x. Here p2.x - p1.x is at least 5 in size, so it
                    // is never zero.
                    this.nodes[x].y = p1.y + (p2.y - p1.y) * (this.nodes[x].x - p1.x) / (p2.x - p1.x);
                }
                point1 = this.endpoints[0];
                point2 = this.endpoints[1];
            }

            this.computeNodes(point1, point2);
            // The lineTo loop starts at index 0 again, which adds a zero-length segment at the
            // start point.
            this.path.moveTo(this.offsetNodes[0].x, this.offsetNodes[0].y);

            for (int x = 0; x < nodeCount; ++x) {
                this.path.lineTo(this.offsetNodes[x].x, this.offsetNodes[x].y);
            }

            // Three passes, from widest to narrowest, put the white core on top of both glows.
            canvas.drawPath(this.path, LightningView.this.glowPaint);
            canvas.drawPath(this.path, innerGlowPaint);
            canvas.drawPath(this.path, lightningPaints[(int) (Math.random() * 2)]);
            // Empties the path for the next frame; without this each frame would append to the old
            // segments.
            this.path.rewind();
        }

        public final double distance(Point point1, Point point2) {
            double d1 = Math.pow(point1.x - point2.x, 2);
            double d2 = Math.pow(point1.y - point2.y, 2);
            return Math.sqrt(d1 + d2);
        }

        /**
         * Uniform in [0, screenWidth), retried until it differs from touchPoint.x. With a
         * screenWidth of 0 or 1 every try gives 0, so a touch at x 0 would never end the loop.
         * randomY has the same rule with screenHeight and y.
         */
        public final int randomX() {
            int value;
            do {
                value = (int) (ScreenSize.screenWidth * Math.random());
            } while (touchPoint.x == value);

            return value;
        }

        public final int randomY() {
            int value;
            do {
                value = (int) (ScreenSize.screenHeight * Math.random());
            } while (touchPoint.y == value);

            return value;
        }

        public final void computeNodes(Point point1, Point point2) {
            // Segment angle plus π/2 gives the perpendicular direction. The division is done in
            // double, so dx 0 yields infinity rather than an exception.
            double atan = Math.atan((double) (point2.y - point1.y) / (point2.x - point1.x)) + Math.PI / 2;

            double shiftCurrent = 0;
            for (int i = 0; i < nodeCount; ++i) {
                // The first and last nodes get shift 0, so the bolt meets its corner and the
                // finger exactly.
                if (i != 0 && i != nodeCount - 1) {
                    double distance;
                    boolean middle;
                    // Nodes above n/4 and below 3n/4 may swing up to maxOffset, and the outer
                    // quarters only up to minOffset. With 20 nodes, indices 6 to 14 are the
                    // middle. Both branches compute the distance the same way.
                    if (i > nodeCount / 4 && i < nodeCount * 3 / 4) {
                        distance = this.distance(nodes[i], nodes[i - 1]);
                        middle = true;
                    } else {
                        distance = this.distance(nodes[i], nodes[i - 1]);
                        middle = false;
                    }

                    shiftCurrent = this.jitter(shiftCurrent, distance, middle);
                } else {
                    shiftCurrent = 0;
                }

                this.offsetNodes[i] = new Point();
                // Taken when atan is an exact multiple of π/2, as for a horizontal segment, where
                // the shift goes straight along y.
                if (atan % (Math.PI / 2) == 0) {
                    this.offsetNodes[i].x = this.nodes[i].x;
                    this.offsetNodes[i].y = (int) ((this.positive ? 1 : -1) * shiftCurrent + this.nodes[i].y);
                } else if (atan % Math.PI == 0) {
                    this.offsetNodes[i].x = this.nodes[i].y;
                    this.offsetNodes[i].y = (int) (this.nodes[i].x + shiftCurrent);
                } else {
                    // Moves along the unit perpendicular scaled by shift, truncating each part to
                    // int. For a 45° segment atan is 135°, so shift 10 moves x by -7 and y by +7.
                    this.offsetNodes[i].x = this.nodes[i].x + (this.positive ? 1 : -1) * (int) (Math.cos(atan) * shiftCurrent);
                    this.offsetNodes[i].y = this.nodes[i].y + (this.positive ? 1 : -1) * (int) (Math.sin(atan) * shiftCurrent);
                }
            }

        }

        /**
         * Despite the names, max is the lower bound and min the upper bound, and tan(π/4) is about
         * 1. Each step changes by at most the distance to the previous node and stays between 0
         * and the cap. Example: shift 10, distance 30 in the middle gives a lower bound of 0 and
         * an upper of 40; in the outer quarters the upper bound is 20. Leaving the middle with
         * shift 90 and distance 10 gives a result between 20 and 80, so the shift falls. The
         * result is never negative, so a bolt bows to one side only.
         */
        public final double jitter(double shiftCurrent, double distance, boolean middle) {
            Log.e(LightningView.this.logTag, "shiftCurrent - " + shiftCurrent + ", " + distance);
            double max = Math.max(shiftCurrent - Math.tan(Math.PI / 4) * distance, 0);
            double min = Math.min(shiftCurrent + Math.tan(Math.PI / 4) * distance, middle ? this.maxOffset : this.minOffset);
            Log.e(LightningView.this.logTag, "edges - " + max + ", " + min);
            return (min - max) * Math.random() + max;
        }
    }
}
