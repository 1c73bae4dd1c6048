/*
 * Request builder whose overrides mostly call the matching superclass method and cast the result
 * back to GlideRequestBuilder, so chained calls keep this type. GlideRequestManager.as() creates a
 * new one on each call. The load overloads skip the superclass and write the model into the
 * inherited fields F and H directly. Some overrides go to a differently named superclass method:
 * a() goes to C_3, and clone() and d_4() both go to D_2.
 */
package com.dortedex.abc.presentation.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder extends RequestBuilder {
    public GlideRequestBuilder(Glide glide,
                               RequestManager requestManager,
                               Class resourceClass,
                               Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final u2.a_2 A() {
        // The cast throws ClassCastException if the superclass returns an object that is not a
        // GlideRequestBuilder; the same holds for every cast below.
        return (GlideRequestBuilder) super.A();
    }

    @Override
    public final RequestBuilder B(RequestListener listener) {
        // The superclass return value is dropped and this instance is returned, so the chain
        // continues on this builder.
        super.B(listener);
        return this;
    }

    @Override
    public final RequestBuilder C_3(u2.a_2 options) {
        return (GlideRequestBuilder) super.C_3(options);
    }

    @Override
    public final RequestBuilder D_2() {
        return (GlideRequestBuilder) super.D_2();
    }

    @Override
    public final RequestBuilder G(fd.h_2 value) {
        return (GlideRequestBuilder) super.G(value);
    }

    @Override
    public final RequestBuilder load(Object model) {
        // Assigns the model to F and sets H to true without calling the superclass load, then
        // returns this same builder; the String overload below does the same.
        F = model;
        H = true;
        return this;
    }

    @Override
    public final RequestBuilder load(String model) {
        F = model;
        H = true;
        return this;
    }

    public final GlideRequestBuilder applyAndCast() {
        // Same call as h() below, but declared with the concrete return type so callers need no
        // cast.
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public final u2.a_2 a(u2.a_2 options) {
        // Calls the superclass C_3, not the superclass a(), so a() and C_3() run the same code.
        return (GlideRequestBuilder) super.C_3(options);
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.D_2();
    }

    @Override
    public final u2.a_2 d_4() {
        return (GlideRequestBuilder) super.D_2();
    }

    @Override
    public final u2.a_2 e(Class resourceClass) {
        return (GlideRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final u2.a_2 f(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final u2.a_2 g(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    public final u2.a_2 h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public final u2.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final u2.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final u2.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final u2.a_2 p(int width, int height) {
        return (GlideRequestBuilder) super.p(width, height);
    }

    @Override
    public final u2.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public final u2.a_2 t(Option option, Object value) {
        return (GlideRequestBuilder) super.t(option, value);
    }

    @Override
    public final u2.a_2 u(w2.b_2 key) {
        return (GlideRequestBuilder) super.u(key);
    }

    @Override
    public final u2.a_2 v() {
        return (GlideRequestBuilder) super.v();
    }

    @Override
    public final u2.a_2 x(com.bumptech.glide.load.resource.bitmap.d_2 transformation) {
        // Calls the inherited w with true as its second argument instead of super.x, the same as
        // GlideRequestOptions.x.
        return (GlideRequestBuilder) w(transformation, true);
    }
}
