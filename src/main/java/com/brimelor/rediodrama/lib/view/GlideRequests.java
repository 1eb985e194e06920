/*
 * Gives the image library's request manager typed return values so callers can chain this module's
 * request and option methods without casts. as() builds every request as a GlideRequest. Each
 * override below calls the base method and casts the result to GlideRequest, or to GlideRequests
 * for the default-option setters. The casts hold because the base loading methods build their
 * builders through as(), which this class overrides. Default options passed in reach
 * setRequestOptions, which stores them as GlideOptions.
 */
package com.brimelor.rediodrama.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // The base as* and load methods create their builders here, so replacing this factory
        // makes every builder they return a GlideRequest for the requested resource type.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Kept synchronized like the base method; the cast holds because the base returns this
        // manager itself, as do the other default-option setters.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The base method calls as(Bitmap.class) and applies bitmap decoding options, so the
        // builder it returns is already a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap resource) {
        // Each load overload starts from asDrawable() and sets the given model, so all of them
        // yield GlideRequest<Drawable> builders.
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable resource) {
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<Drawable> load(String resource) {
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<Drawable> load(Uri resource) {
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<Drawable> load(File resource) {
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<Drawable> load(Integer id) {
        return (GlideRequest<Drawable>) super.load(id);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL resource) {
        // The warning is suppressed because the overridden base overload is itself deprecated; it
        // still delegates like the other overloads.
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] resource) {
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<Drawable> load(Object resource) {
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly, download and asFile yield builders whose resource is the cached File
        // rather than a decoded image.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object resource) {
        return (GlideRequest<File>) super.download(resource);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Applies the given options to all requests started with this manager,
     * wrapping them in {@link GlideOptions} when needed.
     *
     * @param toSet Non {@code null} options to apply.
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // The instanceof check avoids wrapping options that are already GlideOptions; any other
        // RequestOptions are copied onto a fresh GlideOptions so the stored defaults carry that
        // type.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
