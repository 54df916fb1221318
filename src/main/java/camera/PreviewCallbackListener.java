package camera;

import com.journeyapps.barcodescanner.SourceData;

/**
 * Receives preview data and preview errors.
 */
public interface PreviewCallbackListener {
    void onPreview(SourceData preview);

    /**
     * Receives the exception when no preview could be delivered.
     */
    void onPreviewError(Exception e);
}
