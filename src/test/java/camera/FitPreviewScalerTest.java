/*
 * Checks how FitPreviewScaler scores preview sizes against a 1280×720 container, where matching
 * the aspect ratio weighs more than matching the size.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.journeyapps.barcodescanner.Size;

import org.junit.Test;

public class FitPreviewScalerTest {

    @Test
    public void aspectRatioCountsMoreThanScale() {
        FitPreviewScaler scaler = new FitPreviewScaler();
        Size container = new Size(1280, 720);

        // An exact match gets the top score of 1.
        assertEquals(1f, scaler.getScore(new Size(1280, 720), container), 1e-6);
        // Half the size at the same aspect scores 1/4; the same size at 4:3 scores about 0.42.
        assertEquals(0.25f, scaler.getScore(new Size(640, 360), container), 1e-6);
        assertTrue(scaler.getScore(new Size(960, 720), container) < 0.45f);
        // A size with zero width scores exactly 0, with no tolerance allowed.
        assertEquals(0f, scaler.getScore(new Size(0, 720), container), 0f);
    }
}
