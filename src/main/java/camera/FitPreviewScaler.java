/*
 * Ranks candidate camera preview sizes against a container, then maps the chosen preview onto the
 * whole frame. The score multiplies a scale term by an aspect-ratio term, and each ratio is folded
 * first, so being too large or too small by the same factor costs the same.
 */
package camera;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

/**
 * Scores preview sizes by how close their scale and aspect ratio are to the container.
 */
public class FitPreviewScaler extends PreviewScalingStrategy {

    private static final String TAG = FitPreviewScaler.class.getSimpleName();

    @Override
    protected float getScore(Size frame, Size container) {
        // Frames with a zero or negative side get the lowest score.
        if(frame.width <= 0 || frame.height <= 0) {
            return 0f;
        }

        float scaleX = invertIfBelowOne(frame.width * 1f / container.width);
        float scaleY = invertIfBelowOne(frame.height * 1f / container.height);

        // A 1920x1080 frame in a 960x540 container gives scaleX 2 and scaleY 2, so 0.25.
        float scaleScore = 1f / scaleX / scaleY;

        float frameAspectRatio = frame.width * 1f / frame.height;
        float previewAspectRatio = container.width * 1f / container.height;
        float aspectRatioScore = invertIfBelowOne(frameAspectRatio / previewAspectRatio);
        // Cubing the folded ratio penalizes shape mismatch harder than size: a 1.5 mismatch gives
        // about 0.30.
        aspectRatioScore = 1f / aspectRatioScore / aspectRatioScore / aspectRatioScore;


        return aspectRatioScore * scaleScore;
    }

    @Override
    public Rect scalePreview(Size previewSize, Size frameSize) {
        // Preview will be matched to the frame, and cropped by the container
        return new Rect(0, 0, frameSize.width, frameSize.height);
    }

    /**
     * Folds a ratio so that it is at least 1; for example, 0.5 becomes 2.
     */
    private static float invertIfBelowOne(float value) {
        if(value < 1) {
            return 1f / value;
        } else {
            return value;
        }
    }
}
