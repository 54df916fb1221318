package app.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * <p>This class is utilized for combining both raw accelerometer and magnetic
 * sensor data into a single rotation matrix.</p>
 * <p>Both inputs are smoothed with a low-pass filter, and a new rotation
 * matrix is reported whenever a magnetic field reading arrives.</p>
 */
public final class FusedOrientationSensor implements SensorEventListener {

    private final float smoothing = 0.1f;
    private final float retention = 0.9f; // (1 - smoothing)

    private RotationListener listener;
    private boolean rotationPending = false;
    private float[] rotationMatrix = new float[16];
    /**
     * Starts as a device lying flat, so a magnetic reading before any accelerometer event still
     * yields a matrix.
     */
    private float[] gravity = new float[]{0, 0, 9.8f};
    private float[] geomagnetic = new float[]{0.5f, 0, 0};

    public FusedOrientationSensor(RotationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                lowPass(event.values, gravity, gravity);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                lowPass(event.values, geomagnetic, geomagnetic);
                // Only magnetic readings trigger a report; accelerometer events just refine
                // gravity for the next one.
                rotationPending = true;
                break;
        }

        if (rotationPending) {
            rotationPending = false;
            // The 16-element array receives a 4x4 matrix.
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
            listener.onRotationUpdate(rotationMatrix);
        }
    }

    /**
     * Exponential moving average, e.g. state 9.8 with input 0 gives 8.82. State and output may be
     * the same array because each element is read before it is written.
     */
    private static void lowPass(float[] input, float[] state, float[] output) {
        output[0] = input[0] * 0.1f + state[0] * 0.9f;
        output[1] = input[1] * 0.1f + state[1] * 0.9f;
        output[2] = input[2] * 0.1f + state[2] * 0.9f;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
