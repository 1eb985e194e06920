/*
 * Keeps the generated request-options type through chained calls: apply and clone return
 * GlideOptions, so more options can follow without a cast at the call site.
 */
package com.brimelor.rediodrama.lib.view;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass for this app's generated API (MyGlideModule has no GlideExtension, so it
 * adds no options of its own). GlideRequests wraps plain RequestOptions in it through apply.
 * The overrides only call super and cast; the cast holds because RequestOptions returns itself or a
 * clone, and clone keeps the runtime class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
