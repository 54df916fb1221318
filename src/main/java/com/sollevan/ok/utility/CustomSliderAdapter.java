/*
 * Subclass that passes its list of image URLs unchanged to ImageUrlSliderAdapter and adds nothing
 * else.
 */
package com.sollevan.ok.utility;

import java.util.List;

/**
 * The banner slider adapter as the more screen names it; the work is ImageUrlSliderAdapter's.
 */
public class CustomSliderAdapter extends ImageUrlSliderAdapter {

    public CustomSliderAdapter(List<String> imageUrls) {
        super(imageUrls);
    }
}
