/*
 * Request manager whose as() creates GlideRequestBuilder instances and whose u() hands only
 * GlideRequestOptions on to the superclass. m() builds its Drawable request through as(). The
 * other overrides that return builders call the superclass and cast the result to
 * GlideRequestBuilder, which throws ClassCastException if another type comes back.
 */
package com.dortedex.abc.presentation.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide,
                               Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void u(u2.b_2 options) {
        // Options of another type are first wrapped into this app's options type
        if (options instanceof GlideRequestOptions) {
            super.u(options);
            return;
        }
        // A new GlideRequestOptions is created on each call and the given options are applied to
        // it, so the superclass never receives the caller's own object here.
        super.u(new GlideRequestOptions().applyOptions(options));
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // The inherited fields a and b fill the Glide and Context parameters, and this manager
        // becomes the builder's request manager.
        return new GlideRequestBuilder(a, this, resourceClass, b);
    }

    public final GlideRequestBuilder loadTyped(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder m() {
        // Goes through this class's as(), so the cast always succeeds.
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder o(com.google.firebase.storage.h_2 reference) {
        return (GlideRequestBuilder) super.o(reference);
    }

    @Override
    public final RequestBuilder load(String model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder p() {
        return (GlideRequestBuilder) super.p();
    }
}
