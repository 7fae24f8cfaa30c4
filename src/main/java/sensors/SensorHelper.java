/*
 * Turns accelerometer readings into shake callbacks. Each axis is scaled to multiples of the
 * earth's gravity, and the vector's length is compared with SHAKE_THRESHOLD. Nothing debounces the
 * readings, so every reading above the threshold calls onShake again.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that tells a shake from the readings: a reading whose total force is
 * past SHAKE_THRESHOLD times the earth's gravity calls the callback.
 */
public class SensorHelper implements SensorEventListener {
    public static final double SHAKE_THRESHOLD = 2.7;

    public interface Callback {
        void onShake();
    }

    public Sensor sensor;
    public final Callback callback;

    public SensorHelper(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        double gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        double gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // At rest the length is about 1: (0, 0, 9.81) gives 1.0003. The reading (25, 5, 9.81)
        // gives 2.55, 0.51 and 1.0, a length of about 2.79, which passes 2.7.
        if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > SHAKE_THRESHOLD) {
            callback.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
