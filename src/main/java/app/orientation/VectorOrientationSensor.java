package app.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * <p>This class is utilized for creating a simple rotation matrix from the
 * native cumulative rotation vector sensor hardware.</p>
 */
public final class VectorOrientationSensor implements SensorEventListener {

    private RotationListener listener;
    private float[] rotationMatrix = new float[16];

    public VectorOrientationSensor(RotationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The 16-element array receives a 4x4 matrix; readings reach the listener unsmoothed, one
        // report per event.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        listener.onRotationUpdate(rotationMatrix);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
