package camera;

import com.journeyapps.barcodescanner.SUU_2;

/**
 * Receives preview data and preview errors.
 */
public interface PreviewCallbackListener {
    void onPreview(SUU_2 preview);

    /**
     * Receives the exception when no preview could be delivered.
     */
    void onPreviewError(Exception e);
}
