/*
 * Registers a Glide loader that turns h_2 objects into input streams through FirebaseImageLoader's
 * factory, so image requests given such an object are served by that loader.
 */
package com.dortedex.abc.presentation.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.h_2
import java.io.InputStream

/** Lets Glide load Firebase Storage references (print edition covers and pages). */
@Suppress("DEPRECATION")
class AbcGlideModule : GlideModule {
    /**
     * No builder options are changed, so Glide's defaults apply.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append puts this loader after any already registered for the same types, so those are
        // tried first.
        registry.append(h_2::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
