/*
 * Wraps Glide's request builder so that every chained call returns this subclass type instead of
 * the library base type. Each override passes its arguments to the superclass method of the same
 * name and casts the result back. That means the builder's state lives only in the superclass
 * model and option fields, and this class adds no state of its own. The package-private
 * constructor starts a new builder for a transcode class. The private copy constructor is used
 * only by getDownloadOnlyRequest to derive a File-typed builder from this one.
 */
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;

// Option methods set the option on this builder and keep the result typed as this subclass.
public final class RequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The model is stored by the superclass for the request to fetch later. The cast is unchecked
     * and would throw ClassCastException only if the superclass returned a builder of another
     * class.
     */
    @Override
    public final  RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (RequestBuilder<TranscodeType>) super.load(bitmap);
    }

    /**
     * Each model type has its own overload, so a bare null argument is ambiguous at the call site
     * and must be cast to one parameter type for Java to choose a method.
     */
    @Override
    public final RequestBuilder<TranscodeType> load(Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.load(drawable);
    }

    /**
     * The string is passed through unchanged. Whether it is treated as a path, a URI or something
     * else is decided by the superclass and its registered loaders.
     */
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

    /**
     * With a plain int argument, Java autoboxes it and picks this Integer overload as more
     * specific than load(Object).
     */
    @Override
    public final  RequestBuilder<TranscodeType> load(Integer resourceId) {
        return (RequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Overriding the deprecated overload lets URL callers still get this subclass type back, and
     * the annotation makes those calls warn at compile time.
     */
    @Override
    @Deprecated
    public final RequestBuilder<TranscodeType> load(URL url) {
        return (RequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * A byte array matches this overload directly, so it is not routed through load(Object).
     */
    @Override
    public final  RequestBuilder<TranscodeType> load(byte[] model) {
        return (RequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Gives the superclass the Glide instance, the manager that tracks the request, the class the
     * result is transcoded to, and a context. Being package-private, it can only be called from
     * this package.
     */
    RequestBuilder(Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Catch-all for models with no dedicated overload. Java picks it only when no more specific
     * load signature matches the static type of the argument.
     */
    @Override
    public final  RequestBuilder<TranscodeType> load(Object model) {
        return (RequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Builds a new File-typed builder from this one through the private constructor, then applies
     * DOWNLOAD_ONLY_OPTIONS to that new builder rather than to this one. The raw new
     * RequestBuilder makes the returned value unchecked.
     */
    @Override
    protected final   RequestBuilder<File> getDownloadOnlyRequest() {
        return (new RequestBuilder(File.class, this)).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Builds a builder from another builder's state under a different transcode class. Only
     * getDownloadOnlyRequest calls it.
     */
    private RequestBuilder(Class<TranscodeType> transcodeClass, com.bumptech.glide.RequestBuilder<?> other) {
        super(transcodeClass, other);
    }


    /**
     * Scales the requested size. For example, 0.5f on a 400 by 300 target asks for a 200 by 150
     * image.
     */
    public final RequestBuilder<TranscodeType> sizeMultiplier(float value) {
        // Every option method below follows this same pattern: the builder holds its own options,
        // so the superclass sets the value and the cast keeps the chain on this subclass.
        return (RequestBuilder<TranscodeType>) super.sizeMultiplier(value);
    }

    public final RequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (RequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public final RequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (RequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * With true, the request is served only from cache and fails rather than fetching when nothing
     * is cached.
     */
    public final RequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (RequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    public final RequestBuilder<TranscodeType>  diskCacheStrategy(DiskCacheStrategy strategy) {
        return (RequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    public final RequestBuilder<TranscodeType> priority(Priority priority) {
        return (RequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * The Drawable and resource-id overloads set the same placeholder slot, so whichever is called
     * last takes effect. The same holds for the fallback and error pairs below.
     */
    public final RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    public final RequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (RequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    public final RequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    public final RequestBuilder<TranscodeType> fallback(int resourceId) {
        return (RequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    public final RequestBuilder<TranscodeType> error(Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.error(drawable);
    }

    public final  RequestBuilder<TranscodeType> error(int resourceId) {
        return (RequestBuilder<TranscodeType>) super.error(resourceId);
    }

    public final RequestBuilder<TranscodeType> theme(Resources.Theme theme) {

        return (RequestBuilder<TranscodeType>) super.theme(theme);
    }

    public final RequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (RequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Fixes the decoded size instead of taking it from the target, so override(300, 200) asks for
     * 300 by 200 whatever the view size.
     */
    public final RequestBuilder<TranscodeType> override(int width, int height) {
        return (RequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * A single size stands for both width and height, so override(200) asks for the same size as
     * override(200, 200).
     */
    public final RequestBuilder<TranscodeType> override(int size) {
        return (RequestBuilder<TranscodeType>) super.override(size);
    }

    public final RequestBuilder<TranscodeType> signature(Key signature) {

        return (RequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * The shared type T ties the value to the Option, so passing a value of the wrong type fails
     * to compile.
     */
    public final <T> RequestBuilder<TranscodeType> set(Option<T> option, T value) {
        return (RequestBuilder<TranscodeType>) super.set(option, value);
    }

    public final RequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (RequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    public final RequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (RequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Sets the compression quality used when encoding with encodeFormat, on Bitmap.compress's 0 to
     * 100 scale.
     */
    public final RequestBuilder<TranscodeType> encodeQuality(int quality) {
        return (RequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * The time is in microseconds, so the frame two seconds into a video is frame(2000000).
     */
    public final RequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        return (RequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    public final RequestBuilder<TranscodeType> format(DecodeFormat format) {
        return (RequestBuilder<TranscodeType>) super.format(format);
    }

    public final RequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (RequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    public final RequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (RequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * The timeout is in milliseconds, so timeout(5000) allows five seconds.
     */
    public final RequestBuilder<TranscodeType> timeout(int timeout) {
        return (RequestBuilder<TranscodeType>) super.timeout(timeout);
    }

    /**
     * The optional variants skip resource types the transformation cannot handle, while the plain
     * ones such as centerCrop require it to apply.
     */
    public final RequestBuilder<TranscodeType> optionalCenterCrop() {
        return (RequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    public final RequestBuilder<TranscodeType> centerCrop() {
        return (RequestBuilder<TranscodeType>) super.centerCrop();
    }

    public final RequestBuilder<TranscodeType> optionalFitCenter() {
        return (RequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    public final RequestBuilder<TranscodeType> fitCenter() {
        return (RequestBuilder<TranscodeType>) super.fitCenter();
    }

    public final RequestBuilder<TranscodeType> optionalCenterInside() {
        return (RequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    public final RequestBuilder<TranscodeType> centerInside() {
        return (RequestBuilder<TranscodeType>) super.centerInside();
    }

    public final RequestBuilder<TranscodeType> optionalCircleCrop() {
        return (RequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    public final RequestBuilder<TranscodeType> circleCrop() {
        return (RequestBuilder<TranscodeType>) super.circleCrop();
    }

    public final RequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (RequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * The transformations are combined and applied in array order, so crop then round differs from
     * round then crop.
     */
    public final RequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations ) {
        return (RequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    public final  RequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        return (RequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    public final  <T> RequestBuilder<TranscodeType> optionalTransform(Class<T> resourceClass, Transformation<T> transformation) {
        return (RequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Registers a transformation for one resource class only, keyed by resourceClass so that
     * decoded resources of other classes are not affected.
     */
    public final <T> RequestBuilder<TranscodeType> transform(Class<T> resourceClass, Transformation<T> transformation) {
        return (RequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Removes transformations set earlier in the chain, so calls like centerCrop before this one
     * stop applying.
     */
    public final RequestBuilder<TranscodeType> dontTransform() {
        return (RequestBuilder<TranscodeType>) super.dontTransform();
    }

    public final RequestBuilder<TranscodeType> dontAnimate() {
        return (RequestBuilder<TranscodeType>) super.dontAnimate();
    }



    /**
     * Options passed here are merged by the superclass. Options set later by the methods above
     * are then merged onto what this leaves on the builder.
     */
    @Override
    public final RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (RequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public final RequestBuilder<TranscodeType> transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets how the loaded resource is animated onto the target. The wildcard lets options
        // written for a supertype of TranscodeType be reused here.
        return (RequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public final RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners already set with this one. addListener below appends instead, so
        // the order of these two calls decides which listeners remain.
        return (RequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public final RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (RequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public final RequestBuilder<TranscodeType> error(com.bumptech.glide.RequestBuilder<TranscodeType> errorBuilder) {
        // The given builder runs as a separate request only when this one fails, so it can load a
        // different model than the primary.
        return (RequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    @Override
    public final RequestBuilder<TranscodeType> thumbnail(com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail request runs alongside the main one, and its result is shown until the
        // main request completes.
        return (RequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SafeVarargs
    @Override
    public final RequestBuilder<TranscodeType> thumbnail(com.bumptech.glide.RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (RequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    /**
     * For example, thumbnail(0.1f) on a 1000 by 800 target first shows a 100 by 80 version of the
     * same model.
     */
    @Override
    public final RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // This float overload is distinct from sizeMultiplier(float) further below. It sets a
        // thumbnail scale on the builder itself rather than on its options.
        return (RequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Narrows the superclass clone's return type so the copy keeps chaining subclass-typed calls
     * without a cast at the call site.
     */
    @Override
    public final RequestBuilder<TranscodeType> clone() {
        return (RequestBuilder<TranscodeType>) super.clone();
    }


}
