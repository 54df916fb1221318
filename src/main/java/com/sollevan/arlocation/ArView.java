/*
 * A RelativeLayout that stacks a SurfaceView camera preview under an ArOverlayView and feeds the
 * overlay location fixes and a rotated projection matrix. make must come first: it sets the
 * activity and system services, adds both children and starts at once if permissions are granted.
 * The host forwards onResume and onPause, which start and stop the sensor, the location updates
 * and the camera together, while the surface callbacks decide when the preview can run.
 * onSizeChanged keeps a perspective projection, which each rotation update multiplies by the
 * device rotation.
 */
package com.sollevan.arlocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.opengl.Matrix;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.IOException;

import app.orientation.RotationListener;
import app.orientation.VectorOrientationSensor;

/**
 * Camera preview with the AR overlay on top: the rotation sensor, read by app.orientation's
 * VectorOrientationSensor, turns the camera projection, the location updates move the user, and
 * the overlay places one view per point near the user.
 */
public class ArView extends RelativeLayout implements RotationListener, LocationListener, SurfaceHolder.Callback {

    private static final String TAG = "ArView";
    /**
     * This view never sees the permission result; once the permissions are granted, the next
     * onResume starts it.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 1001;
    /**
     * Location updates come at most once a second and only after moving at least 10 metres.
     */
    private static final long MIN_TIME_BETWEEN_UPDATES_MS = 1000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES_M = 10;
    private static final float Z_NEAR = 0.5f;
    private static final float Z_FAR = 10000f;

    private Activity activity;
    private ArOverlayView overlayView;
    private SurfaceView surfaceView;
    private Camera camera;
    private SensorManager sensorManager;
    private LocationManager locationManager;
    private final float[] projectionMatrix = new float[16];
    /**
     * Built with this view as its RotationListener; start registers it for the rotation-vector
     * sensor.
     */
    private final VectorOrientationSensor orientationSensor = new VectorOrientationSensor(this);
    /**
     * surfaceReady and resumed gate the preview together: start previews only if the surface
     * exists, and surfaceCreated only if resumed, so whichever comes second starts it.
     */
    private boolean surfaceReady;
    private boolean resumed;

    public ArView(Context context) {
        super(context);
    }

    public ArView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the preview and the overlay, asks the fragment for the camera and location
     * permissions when they are missing, and starts when the view is resumed.
     */
    public void make(Activity activity, Fragment fragment, ArCallback callback) {
        this.activity = activity;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        surfaceView = new SurfaceView(activity);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        overlayView = new ArOverlayView(activity, this, callback);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Missing permissions are requested here, and the start below then does nothing.
        if (!hasPermissions()) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_CODE);
        }
        // resumed is set as if onResume had run, so make starts the view by itself.
        resumed = true;
        start();
    }

    public void onResume() {
        resumed = true;
        start();
    }

    public void onPause() {
        resumed = false;
        // Clearing resumed first keeps a surface created while paused from starting a preview.
        stop();
    }

    public void updateDistance(int distanceKm) {
        if (overlayView != null)
            overlayView.updateDistance(distanceKm);
    }

    private boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    private void start() {
        if (activity == null || !hasPermissions())
            return;
        // Stopping first frees the camera and listeners of an earlier start, so a repeated
        // onResume neither registers twice nor fails to open a camera it already holds.
        stop();

        Sensor rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Without a rotation-vector sensor there are no rotation updates, but location and camera
        // still start.
        if (rotationSensor != null)
            sensorManager.registerListener(orientationSensor, rotationSensor, SensorManager.SENSOR_DELAY_FASTEST);

        // GPS and network both feed this listener when enabled; their last known fixes seed the
        // overlay in that order, so a network fix, if any, is applied last.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider))
                continue;
            locationManager.requestLocationUpdates(provider, MIN_TIME_BETWEEN_UPDATES_MS,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES_M, this);
            Location lastKnown = locationManager.getLastKnownLocation(provider);
            if (lastKnown != null)
                overlayView.updateCurrentLocation(lastKnown);
        }

        try {
            // Camera.open returns null on a device without a back-facing camera; a camera held
            // elsewhere throws, which leaves camera null and skips the preview.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "camera not available", e);
            camera = null;
        }
        if (surfaceReady)
            startPreview(surfaceView.getHolder());
    }

    private void stop() {
        if (sensorManager != null)
            sensorManager.unregisterListener(orientationSensor);
        if (locationManager != null)
            locationManager.removeUpdates(this);
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null)
            return;
        try {
            camera.setPreviewDisplay(holder);
            // A display at rotation 0 turns the camera image by 90 degrees; rotations 90, 180 and
            // 270 all use 0.
            camera.setDisplayOrientation(displayRotationDegrees() == 0 ? 90 : 0);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "camera preview failed", e);
        }
    }

    private int displayRotationDegrees() {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero height would make the ratio divide by zero, so it is skipped.
        if (h == 0)
            return;
        // E.g. 1080 by 1920 gives ratio 0.5625, so at the near plane 0.5 the frustum spans x from
        // -0.5625 to 0.5625 and y from -1 to 1.
        float ratio = (float) w / h;
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1, 1, Z_NEAR, Z_FAR);
    }

    @Override
    public void onRotationUpdate(float[] rotationMatrixFromVector) {
        if (overlayView == null)
            return;
        float[] rotatedProjectionMatrix = new float[16];
        if (displayRotationDegrees() != 0) {
            float[] remapped = new float[16];
            // Any non-zero display rotation remaps the axes with Y as X and minus X as Y, the
            // mapping for a display turned 90 degrees; 180 and 270 use it too.
            SensorManager.remapCoordinateSystem(rotationMatrixFromVector, SensorManager.AXIS_Y,
                    SensorManager.AXIS_MINUS_X, remapped);
            rotationMatrixFromVector = remapped;
        }
        // The product is projection times rotation, so points are rotated before they are
        // projected.
        Matrix.multiplyMM(rotatedProjectionMatrix, 0, projectionMatrix, 0, rotationMatrixFromVector, 0);
        overlayView.updateRotatedProjectionMatrix(rotatedProjectionMatrix);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (overlayView != null)
            overlayView.updateCurrentLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (resumed)
            startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open and only the preview stops; surfaceCreated restarts the preview on
        // the same camera when resumed.
        surfaceReady = false;
        if (camera != null)
            camera.stopPreview();
    }
}
