package camera;

import android.hardware.Camera;

/**
 * Returns the given camera parameters, possibly modified.
 */
public interface CameraParamsModifier {
    /**
     * Returns the parameters to use, which may be the same object.
     */
    Camera.Parameters changeCameraParameters(Camera.Parameters parameters);
}
