package com.sollevan.ok.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import cache.DiskCacheStrategy;
import request.ImageRequestOptions;
import request.RequestListener;
import sampling.DownsampleStrategy;

import java.io.File;
import java.net.URL;

// Option methods write into the mutable options when they are already RequestOptions, otherwise into a copy.
public final class RequestBuilder<TranscodeType> extends com.sollevan.ok.utility.RequestBuilder<TranscodeType> implements Cloneable {

    @Override
    public final  RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        // Every overload that delegates to super casts the result back to this subclass. This
        // keeps the fluent chain on this type so the option methods declared here stay reachable.
        // The cast holds only while the superclass returns this builder or another instance of
        // this class.
        return (RequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public final RequestBuilder<TranscodeType> load(Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public final RequestBuilder<TranscodeType> load(String string) {
        return (RequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public final  RequestBuilder<TranscodeType> load(Uri uri) {
        return (RequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public final  RequestBuilder<TranscodeType> load(File file) {
        return (RequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public final  RequestBuilder<TranscodeType> load(Integer resourceId) {
        return (RequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public final RequestBuilder<TranscodeType> load(URL url) {
        // Kept for source compatibility with the superclass overload. It still delegates
        // unchanged.
        return (RequestBuilder<TranscodeType>) super.load(url);
    }

    @Override
    public final  RequestBuilder<TranscodeType> load(byte[] model) {
        return (RequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Package-private, so builders of this type are created from within this package and not by
     * arbitrary callers.
     */
    RequestBuilder(Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This overload catches any model without a more specific one. Overload resolution picks it at
     * compile time only when no typed load applies.
     */
    @Override
    public final  RequestBuilder<TranscodeType> load(Object model) {
        return (RequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    protected final   RequestBuilder<File> getDownloadOnlyRequest() {
        // Builds a second builder typed to File from this one, then applies DOWNLOAD_ONLY_OPTIONS
        // on top. The raw construction is what allows the change of type parameter, so the result
        // is not checked against TranscodeType.
        return (new RequestBuilder(File.class, this)).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Copy constructor used only to retarget the transcode class; it is private, so derived
     * builders come only from getDownloadOnlyRequest.
     */
    private RequestBuilder(Class<TranscodeType> transcodeClass, com.sollevan.ok.utility.RequestBuilder<?> other) {
        super(transcodeClass, other);
    }


    public final RequestBuilder<TranscodeType> sizeMultiplier(float value) {
        // Every option method below follows this same two-branch pattern. When the current options
        // are already RequestOptions, the setter's result is written back to requestOptions.
        // Otherwise a fresh RequestOptions is built, the existing requestOptions are applied into
        // it, and only then is the setting added. This order matters because applying afterwards
        // would overwrite the new value with the old options. Keep any new option method in the
        // same form so the field always ends up holding a RequestOptions after the call.
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).sizeMultiplier(value);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).sizeMultiplier(value);
        return this;
    }

    public final RequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
        return this;
    }

    public final RequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).useAnimationPool(flag);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).useAnimationPool(flag);
        return this;
    }

    public final RequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).onlyRetrieveFromCache(flag);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
        return this;
    }

    public final RequestBuilder<TranscodeType>  diskCacheStrategy(DiskCacheStrategy strategy) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).diskCacheStrategy(strategy);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).diskCacheStrategy(strategy);
        return this;
    }

    public final RequestBuilder<TranscodeType> priority(Priority priority) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).priority(priority);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).priority(priority);
        return this;
    }

    public final RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).placeholder(drawable);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).placeholder(drawable);
        return this;
    }

    public final RequestBuilder<TranscodeType> placeholder(int resourceId) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).placeholder(resourceId);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).placeholder(resourceId);
        return this;
    }

    public final RequestBuilder<TranscodeType> fallback(Drawable drawable) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).fallback(drawable);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).fallback(drawable);
        return this;
    }

    public final RequestBuilder<TranscodeType> fallback(int resourceId) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).fallback(resourceId);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).fallback(resourceId);
        return this;
    }

    public final RequestBuilder<TranscodeType> error(Drawable drawable) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions)getMutableOptions()).error(drawable);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).error(drawable);
        return this;
    }

    public final  RequestBuilder<TranscodeType> error(int resourceId) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions)getMutableOptions()).error(resourceId);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).error(resourceId);
        return this;
    }

    public final RequestBuilder<TranscodeType> theme(Resources.Theme theme) {

        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).theme(theme);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).theme(theme);
        return this;
    }

    public final RequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).skipMemoryCache(skip);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).skipMemoryCache(skip);
        return this;
    }

    /**
     * Width and height go to RequestOptions unchanged. Any range checking happens there, not here.
     */
    public final RequestBuilder<TranscodeType> override(int width, int height) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).override(width, height);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).override(width, height);
        return this;
    }

    /**
     * Passes a single size through unchanged, which is why it is a separate overload from the
     * two-argument form.
     */
    public final RequestBuilder<TranscodeType> override(int size) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).override(size);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).override(size);
        return this;
    }

    public final RequestBuilder<TranscodeType> signature(Key signature) {

        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).signature(signature);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).signature(signature);
        return this;
    }

    /**
     * T binds the value to the Option's own type at compile time, so a mismatched value is
     * rejected before it reaches the options.
     */
    public final <T> RequestBuilder<TranscodeType> set(Option<T> option, T value) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).set(option, value);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).set(option, value);
        return this;
    }

    public final RequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).decode(resourceClass);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).decode(resourceClass);
        return this;
    }

    public final RequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).encodeFormat(format);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).encodeFormat(format);
        return this;
    }

    /**
     * Quality is forwarded unchanged. Any range rule belongs to RequestOptions.
     */
    public final RequestBuilder<TranscodeType> encodeQuality(int quality) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).encodeQuality(quality);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).encodeQuality(quality);
        return this;
    }

    /**
     * The argument is passed on as given, in microseconds as its name states. No conversion is
     * done here.
     */
    public final RequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).frame(frameTimeMicros);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).frame(frameTimeMicros);
        return this;
    }

    public final RequestBuilder<TranscodeType> format(DecodeFormat format) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).format(format);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).format(format);
        return this;
    }

    public final RequestBuilder<TranscodeType> disallowHardwareConfig() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).disallowHardwareConfig();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).disallowHardwareConfig();
        return this;
    }

    public final RequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).downsample(strategy);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).downsample(strategy);
        return this;
    }

    /**
     * The timeout is forwarded without validation or unit conversion.
     */
    public final RequestBuilder<TranscodeType> timeout(int timeout) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).timeout(timeout);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).timeout(timeout);
        return this;
    }

    public final RequestBuilder<TranscodeType> optionalCenterCrop() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).optionalCenterCrop();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).optionalCenterCrop();
        return this;
    }

    public final RequestBuilder<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).centerCrop();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).centerCrop();
        return this;
    }

    public final RequestBuilder<TranscodeType> optionalFitCenter() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).optionalFitCenter();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).optionalFitCenter();
        return this;
    }

    public final RequestBuilder<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).fitCenter();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).fitCenter();
        return this;
    }

    public final RequestBuilder<TranscodeType> optionalCenterInside() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).optionalCenterInside();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).optionalCenterInside();
        return this;
    }

    public final RequestBuilder<TranscodeType> centerInside() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).centerInside();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).centerInside();
        return this;
    }

    public final RequestBuilder<TranscodeType> optionalCircleCrop() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).optionalCircleCrop();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).optionalCircleCrop();
        return this;
    }

    public final RequestBuilder<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).circleCrop();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).circleCrop();
        return this;
    }

    public final RequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).transform(transformation);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).transform(transformation);
        return this;
    }

    /**
     * The varargs array is passed through unchanged in both branches. An empty call therefore
     * reaches RequestOptions.transforms with a zero-length array.
     */
    public final RequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations ) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).transforms(transformations);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).transforms(transformations);
        return this;
    }

    public final  RequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions)getMutableOptions()).optionalTransform(transformation);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).optionalTransform(transformation);
        return this;
    }

    /**
     * The type parameter ties resourceClass to the transformation, so a Transformation for one
     * resource type cannot be registered under another.
     */
    public final  <T> RequestBuilder<TranscodeType> optionalTransform(Class<T> resourceClass, Transformation<T> transformation) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions)getMutableOptions()).optionalTransform(resourceClass, transformation);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).optionalTransform(resourceClass, transformation);
        return this;
    }

    public final <T> RequestBuilder<TranscodeType> transform(Class<T> resourceClass, Transformation<T> transformation) {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions)getMutableOptions()).transform(resourceClass, transformation);
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).transform(resourceClass, transformation);
        return this;
    }

    public final RequestBuilder<TranscodeType> dontTransform() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).dontTransform();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).dontTransform();
        return this;
    }

    public final RequestBuilder<TranscodeType> dontAnimate() {
        if (getMutableOptions() instanceof RequestOptions)
            this.requestOptions = ((RequestOptions) getMutableOptions()).dontAnimate();
        else
            this.requestOptions = new RequestOptions().apply(requestOptions).dontAnimate();
        return this;
    }



    /**
     * Options passed here go through the superclass rather than the two-branch pattern. Options
     * set later by the methods above are then merged onto whatever this leaves in requestOptions.
     */
    @Override
    public final RequestBuilder<TranscodeType> apply(ImageRequestOptions options) {
        return (RequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public final RequestBuilder<TranscodeType> transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (RequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public final RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (RequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public final RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (RequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public final RequestBuilder<TranscodeType> error(com.sollevan.ok.utility.RequestBuilder<TranscodeType> errorBuilder) {
        return (RequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * The thumbnail request must share TranscodeType for the same reason.
     */
    @Override
    public final RequestBuilder<TranscodeType> thumbnail(com.sollevan.ok.utility.RequestBuilder<TranscodeType> thumbnailRequest) {
        return (RequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * SafeVarargs is permitted here only because the method is final; removing final would make
     * the annotation a compile error.
     */
    @SafeVarargs
    @Override
    public final RequestBuilder<TranscodeType> thumbnail(com.sollevan.ok.utility.RequestBuilder<TranscodeType>... thumbnailRequests) {
        // The array is handed straight to the superclass; this override adds nothing but the
        // narrowed return type.
        return (RequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    public final RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // This float overload is distinct from sizeMultiplier(float) further below. It sets a
        // thumbnail scale on the builder itself rather than writing into requestOptions.
        return (RequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public final RequestBuilder<TranscodeType> clone() {
        // Cloning goes through the superclass, so how far the options and listeners are shared or
        // copied is decided there. The cast only restores the subclass type.
        return (RequestBuilder<TranscodeType>) super.clone();
    }


}
