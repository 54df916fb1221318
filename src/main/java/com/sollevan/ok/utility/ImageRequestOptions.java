/*
 * Builds Glide request options for image loading, either as fresh instances from the static
 * factories or as shared instances, created lazily, for fixed transforms and for no-animation.
 * Instance methods delegate to RequestOptions and only recast the result, so their behaviour is
 * the library's own. The shared instances are finished with autoClone, so a caller that changes
 * one gets a modified copy and the cached value stays as first built.
 */
package com.sollevan.ok.utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Covariant wrapper over RequestOptions: each override only narrows the return type, so a
 * chain of calls stays typed as ImageRequestOptions. Each cast assumes the superclass returns this
 * object or one of the same runtime class; anything else throws ClassCastException.
 */
public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Built on the first fitCenterTransform call and returned to every later caller; the five
     * fields below follow the same pattern for their own setting.
     */
    private static ImageRequestOptions fitCenterOptions;

    private static  ImageRequestOptions centerInsideOptions;

    private static  ImageRequestOptions centerCropOptions;

    private static  ImageRequestOptions circleCropOptions;

    private static  ImageRequestOptions noTransformationOptions;

    private static  ImageRequestOptions noAnimationOptions;

    /**
     * Like every factory ending in Of, this builds a new instance on each call, so the result can
     * be changed freely without affecting other callers.
     */
    public static ImageRequestOptions sizeMultiplierOf(float value) {
        return (new ImageRequestOptions()).sizeMultiplier(value);
    }

    public static ImageRequestOptions diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (new ImageRequestOptions()).diskCacheStrategy(strategy);
    }

    public static ImageRequestOptions priorityOf(com.bumptech.glide.Priority priority) {
        return (new ImageRequestOptions()).priority(priority);
    }

    public static ImageRequestOptions placeholderOf(Drawable drawable) {
        return (new ImageRequestOptions()).placeholder(drawable);
    }

    /**
     * Resource-id variant: the placeholder is shown while the load is in progress.
     */
    public static ImageRequestOptions placeholderOf(int resId) {
        return (new ImageRequestOptions()).placeholder(resId);
    }

    public static ImageRequestOptions errorOf(Drawable drawable) {
        return (new ImageRequestOptions()).error(drawable);
    }

    /**
     * The error image is shown when the load fails.
     */
    public static ImageRequestOptions errorOf(int resId) {
        return (new ImageRequestOptions()).error(resId);
    }

    public static ImageRequestOptions skipMemoryCacheOf(boolean skip) {
        return (new ImageRequestOptions()).skipMemoryCache(skip);
    }

    /**
     * Forces the decoded size in pixels instead of taking the target view's size.
     */
    public static ImageRequestOptions overrideOf(int width, int height) {
        return (new ImageRequestOptions()).override(width, height);
    }

    /**
     * Shortcut for a square size: overrideOf(100) equals overrideOf(100, 100).
     */
    public static ImageRequestOptions overrideOf(int size) {
        return (new ImageRequestOptions()).override(size);
    }

    /**
     * The signature becomes part of the cache key, so a changed signature makes Glide treat cached
     * results as separate entries.
     */
    public static ImageRequestOptions signatureOf(com.bumptech.glide.load.Key signature) {
        return (new ImageRequestOptions()).signature(signature);
    }

    public static ImageRequestOptions fitCenterTransform() {
        // autoClone is applied last, so later changes by callers go to a copy and never to this
        // shared object.
        if (fitCenterOptions == null) {
            fitCenterOptions = (new ImageRequestOptions())
                    .fitCenter()
                    .autoClone();
        }

        return fitCenterOptions;
    }

    public static ImageRequestOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new ImageRequestOptions())
                    .centerInside()
                    .autoClone();
        }

        return centerInsideOptions;
    }

    public static ImageRequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            centerCropOptions = (new ImageRequestOptions())
                    .centerCrop()
                    .autoClone();
        }

        return centerCropOptions;
    }

    public static ImageRequestOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions = (new ImageRequestOptions())
                    .circleCrop()
                    .autoClone();
        }

        return circleCropOptions;
    }

    /**
     * Not cached like the fixed transforms, because the transformation differs per call.
     */
    public static ImageRequestOptions bitmapTransform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (new ImageRequestOptions()).transform(transformation);
    }

    /**
     * Shared instance that turns off all transformations, including ones Glide would otherwise
     * pick from the view's scale type.
     */
    public static ImageRequestOptions noTransformation() {
        if (noTransformationOptions == null) {
            noTransformationOptions = (new ImageRequestOptions())
                    .dontTransform()
                    .autoClone();
        }

        return noTransformationOptions;
    }

    /**
     * Sets a typed Glide Option; the type parameter T ties the value's type to the option's.
     */
    public static <T> ImageRequestOptions option(com.bumptech.glide.load.Option<T> option, T value) {
        return (new ImageRequestOptions()).set(option, value);
    }

    /**
     * Restricts decoding to resources of the given class.
     */
    public static ImageRequestOptions decodeTypeOf(Class<?> clazz) {
        return (new ImageRequestOptions()).decode(clazz);
    }

    public static ImageRequestOptions formatOf(com.bumptech.glide.load.DecodeFormat format) {
        return (new ImageRequestOptions()).format(format);
    }

    /**
     * Selects which video frame is decoded, given as a time in microseconds.
     */
    public static ImageRequestOptions frameOf(long value) {
        return (new ImageRequestOptions()).frame(value);
    }

    public static ImageRequestOptions downsampleOf(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (new ImageRequestOptions()).downsample(strategy);
    }

    /**
     * Timeout in milliseconds for HTTP-based loads.
     */
    public static ImageRequestOptions timeoutOf(int value) {
        return (new ImageRequestOptions()).timeout(value);
    }

    /**
     * Compression quality from 0 to 100, used when Glide encodes bitmaps to its cache.
     */
    public static ImageRequestOptions encodeQualityOf(int value) {
        return (new ImageRequestOptions()).encodeQuality(value);
    }

    public static ImageRequestOptions encodeFormatOf(Bitmap.CompressFormat format) {
        return (new ImageRequestOptions()).encodeFormat(format);
    }

    /**
     * Shared instance that makes Glide decode static images only, so an animated source such as a
     * GIF is shown as a still.
     */
    public static ImageRequestOptions noAnimation() {
        if (noAnimationOptions == null) {
            noAnimationOptions = (new ImageRequestOptions())
                    .dontAnimate()
                    .autoClone();
        }

        return noAnimationOptions;
    }

    @Override
    public final ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public final ImageRequestOptions useAnimationPool(boolean flag) {
        return (ImageRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public final ImageRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public final ImageRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final ImageRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public final ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final ImageRequestOptions fallback(Drawable drawable) {
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @Override
    public final ImageRequestOptions fallback(int resourceId) {
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    @Override
    public final ImageRequestOptions error(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    public final ImageRequestOptions error(int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @Override
    public final ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    public final ImageRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public final ImageRequestOptions override(int size) {
        return (ImageRequestOptions) super.override(size);
    }

    @Override
    public final ImageRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @Override
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public final <T> ImageRequestOptions set(com.bumptech.glide.load.Option<T> option, T value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public final ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final ImageRequestOptions encodeFormat(Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.encodeFormat(format);
    }

    @Override
    public final ImageRequestOptions encodeQuality(int value) {
        return (ImageRequestOptions) super.encodeQuality(value);
    }

    @Override
    public final ImageRequestOptions frame(long value) {
        return (ImageRequestOptions) super.frame(value);
    }

    @Override
    public final ImageRequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    @Override
    public final ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public final ImageRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public final ImageRequestOptions timeout(int value) {
        return (ImageRequestOptions) super.timeout(value);
    }

    @Override
    public final ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public final ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    public final ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    public final ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    public final ImageRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    public final ImageRequestOptions transforms(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @Override
    public final ImageRequestOptions optionalTransform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public final <T> ImageRequestOptions optionalTransform(Class<T> resourceClass, com.bumptech.glide.load.Transformation<T> transformation) {
        return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public final <T> ImageRequestOptions transform(Class<T> resourceClass, com.bumptech.glide.load.Transformation<T> transformation) {
        return (ImageRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    public final ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    public final ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    public final ImageRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public final ImageRequestOptions lock() {
        return (ImageRequestOptions) super.lock();
    }

    @Override
    public final ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

}
