/*
 * Returns ImageCacheUtils' placeholder, so callers get a fresh drawable of the stored image or the
 * grey fallback.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The no-data placeholder as the login and card screens name it; the work is ImageCacheUtils'.
 */
public final class DrawableUtils {

    public static Drawable getNoDataImageDrawable(Context context) {
        return ImageCacheUtils.getNoDataImageDrawable(context);
    }
}
