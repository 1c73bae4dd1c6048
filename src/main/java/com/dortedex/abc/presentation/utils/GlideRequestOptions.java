/*
 * Request options whose overrides mostly call the matching superclass method and cast the result
 * to GlideRequestOptions, so chained calls keep this type. GlideRequestManager.u() creates one and
 * fills it through applyOptions() when it is given options of another type. clone() and d_4() make
 * the same superclass call. j() sets the inherited flag m to true on this instance and returns it
 * without calling the superclass.
 */
package com.dortedex.abc.presentation.utils;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends u2.b_2 implements Cloneable {
    @Override
    public final u2.a_2 A() {
        return (GlideRequestOptions) super.A();
    }

    public final GlideRequestOptions applyOptions(u2.b_2 options) {
        // Takes the broader u2.b_2 type but makes the same superclass a() call as the override
        // below. The cast throws ClassCastException if anything other than a GlideRequestOptions
        // comes back.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final u2.a_2 a(u2.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final u2.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public final u2.a_2 d_4() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public final u2.a_2 e(Class resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public final u2.a_2 f(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final u2.a_2 g(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public final u2.a_2 j() {
        m = true;
        return this;
    }

    @Override
    public final u2.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final u2.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final u2.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final u2.a_2 p(int width, int height) {
        return (GlideRequestOptions) super.p(width, height);
    }

    @Override
    public final u2.a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public final u2.a_2 t(Option option, Object value) {
        return (GlideRequestOptions) super.t(option, value);
    }

    @Override
    public final u2.a_2 u(w2.b_2 key) {
        return (GlideRequestOptions) super.u(key);
    }

    @Override
    public final u2.a_2 v() {
        return (GlideRequestOptions) super.v();
    }

    @Override
    public final u2.a_2 x(com.bumptech.glide.load.resource.bitmap.d_2 transformation) {
        // Like GlideRequestBuilder.x, this calls the inherited w with true as its second argument
        // instead of super.x.
        return (GlideRequestOptions) w(transformation, true);
    }

    @Override
    public final u2.a_2 h() {
        throw null;
    }
}
