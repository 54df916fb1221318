/*
 * Caches in two layers: image files in the app's files directory, and a static drawable in memory.
 * cacheNoDataImageDrawable downloads the image with Glide, writes a PNG and fills the static
 * field. getNoDataImageDrawable uses the field if set, otherwise decodes the file once, otherwise
 * returns grey. The logo is only written to its file and never kept in memory. Each caller of the
 * getter receives its own drawable built from shared state.
 */
package com.sollevan.ok.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.filter.AppSettings;

/**
 * Keeps the server's "no data" placeholder image and header logo (URLs from the base settings)
 * in files, so list rows can show the placeholder without loading it each time.
 */
public final class ImageCacheUtils {

    public static final String NO_DATA_IMAGE = "no_data_image.png";
    public static final String LOGO_IMAGE = "logo_image.png";

    /**
     * Process-wide. Once set, the file is not read again, and a new download replaces the value.
     */
    private static Drawable noDataImageDrawable;

    public interface OnImageCachedListener {
        void onImageCached(String targetName, Drawable drawable);
    }

    /**
     * Loads the no-data image and stores it; the listener, when given, gets it once stored.
     */
    public static void cacheNoDataImageDrawable(Activity activity, OnImageCachedListener listener) {
        cacheImage(activity, AppSettings.getInstance().getBaseSetting().getData().getNoImageURL(), NO_DATA_IMAGE,
                (targetName, drawable) -> {
                    // Set after the PNG has been written, so later getNoDataImageDrawable calls
                    // use the new image without reading the file.
                    noDataImageDrawable = drawable;
                    if (listener != null) {
                        listener.onImageCached(targetName, drawable);
                    }
                });
    }

    public static void cacheLogoImageBitmap(Activity activity) {
        cacheImage(activity, AppSettings.getInstance().getBaseSetting().getData().getLogoUrl(), LOGO_IMAGE, null);
    }

    /**
     * A new drawable of the stored no-data image, or a plain grey one while none is stored.
     */
    public static Drawable getNoDataImageDrawable(Context context) {
        if (noDataImageDrawable == null) {
            File file = new File(context.getFilesDir(), NO_DATA_IMAGE);
            Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
            if (bitmap != null) {
                noDataImageDrawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        if (noDataImageDrawable == null) {
            return new ColorDrawable(Color.LTGRAY);
        }
        // A new drawable from the shared constant state lets each row set its own bounds without
        // affecting the others.
        return noDataImageDrawable.getConstantState().newDrawable(context.getResources());
    }

    private static void cacheImage(Activity activity, String url, String targetName, OnImageCachedListener listener) {
        // A missing or empty URL in the settings leaves any earlier file in place.
        if (url == null || url.isEmpty()) {
            return;
        }
        // The application context ties the Glide request to the app rather than to the activity,
        // so leaving the screen does not cancel the download.
        Context context = activity.getApplicationContext();
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), targetName))) {
                    // Quality 100 is ignored for lossless PNG. FileOutputStream overwrites the
                    // file on each download.
                    resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    // The listener gets an immutable copy, so the drawable does not depend on
                    // Glide's bitmap, which Glide can reuse once the target is cleared.
                    listener.onImageCached(targetName, new BitmapDrawable(context.getResources(), resource.copy(Bitmap.Config.ARGB_8888, false)));
                }
            }

            // Nothing to release: the bitmap is never held past onResourceReady.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
