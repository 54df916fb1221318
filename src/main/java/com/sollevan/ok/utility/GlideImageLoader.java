/*
 * Adapts Glide to the banner slider's ImageLoadingService. Each loadImage overload builds a Glide
 * request from the stored context, loads a URL or a drawable resource into the given view, and
 * caches it on disk with DiskCacheStrategy.ALL. The static getDefaultRequestOption builds a
 * separate option set for center-cropped, rounded images that skips both memory and disk caching.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import ss.com.bannerslider.ImageLoadingService;

public final class GlideImageLoader implements ImageLoadingService {

    /**
     * Glide.with uses this context, not the view's, so the request follows this context's
     * lifecycle.
     */
    public Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    /**
     * A radius of zero or below is replaced by 1, so RoundedCorners always gets a positive radius;
     * for example, radius 0 gives 1-pixel rounding.
     */
    public static RequestOptions getDefaultRequestOption(int radius,
                                                         int place_holder) {
        return new RequestOptions()
                .transforms(new CenterCrop(),
                        new RoundedCorners(radius > 0 ? radius : 1))
                .skipMemoryCache(true)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .placeholder(place_holder);
    }

    @Override
    public final void loadImage(String url, ImageView imageView) {
        // Loads only when both the view's context and the stored context are set; the other
        // overloads check only the view.
        if (imageView.getContext() != null && context != null) {

            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }

    @Override
    public final void loadImage(int resource, ImageView imageView) {
        if (imageView.getContext() != null) {

            Glide.with(context)
                    .load(resource)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }

    /**
     * The placeholder shows while loading, and the error drawable shows if the load fails.
     */
    @Override
    public final void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        if (imageView.getContext() != null) {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeHolder)
                            .error(errorDrawable)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }
}
