/*
 * Feeds a list of image URLs to the banner slider. The item count is the list size, and each bound
 * slide gets the optional scale type and then the URL at its position. The list is kept by
 * reference, so getImageUrlList and setImageUrlList work on the same list that binding reads.
 */
package com.sollevan.ok.utility;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class ImageUrlSliderAdapter extends SliderAdapter {

    private ImageView.ScaleType scaleType;
    private List<String> imageUrls = new ArrayList<>();

    public ImageUrlSliderAdapter(List<String> imageUrl) {
        super();
        this.imageUrls = imageUrl;
    }

    public final void setScaleType(ImageView.ScaleType imageScaleType){
        this.scaleType = imageScaleType;
    }

    @Override
    public final int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public final void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        if (scaleType != null){
            imageSlideViewHolder.imageView.setScaleType(scaleType);
        }
        // If binding throws IllegalStateException, the slider is initialised with a Glide loader
        // built from this view's context, and that slide is left unbound on this call.
        try {
            if (imageUrls.size() > 0 && Slider.getImageLoadingService() != null && imageSlideViewHolder != null) {
                imageSlideViewHolder.bindImageSlide(imageUrls.get(position));
            }
        } catch (IllegalStateException e) {
            // Slider was not initialized yet: register the image loader
            Slider.init(new GlideImageLoader(imageSlideViewHolder.imageView.getContext()));
        }
    }

    public final List<String> getImageUrlList() {
        return imageUrls;
    }

    public final void setImageUrlList(List<String> imageUrlList) {
        this.imageUrls = imageUrlList;
    }
}
