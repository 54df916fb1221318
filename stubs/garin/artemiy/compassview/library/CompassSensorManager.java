// Stand-in for CompassView's CompassSensorManager (garin.artemiy.compassview.library), which the
// registry refuses: while resumed, feeds the accelerometer and magnetic field to the project's
// FusedOrientationSensor (app.orientation) and keeps the azimuth, in degrees, of each rotation.
package garin.artemiy.compassview.library;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.orientation.FusedOrientationSensor;

public class CompassSensorManager {

    private final SensorManager sensorManager;
    private final FusedOrientationSensor orientationSensor;
    private final float[] orientation = new float[3];
    private float azimuth;

    public CompassSensorManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        orientationSensor = new FusedOrientationSensor(rotationMatrix -> {
            SensorManager.getOrientation(rotationMatrix, orientation);
            azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        });
    }

    public void onResume() {
        sensorManager.registerListener(orientationSensor, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(orientationSensor, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    public void onPause() {
        sensorManager.unregisterListener(orientationSensor);
    }
}
