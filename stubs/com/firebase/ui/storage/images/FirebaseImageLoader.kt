// Stand-in for FirebaseUI Storage's Glide loader (not served): loads a Storage reference's bytes as
// the image's stream, keyed by the reference's path.
package com.firebase.ui.storage.images

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.h_2
import java.io.InputStream

class FirebaseImageLoader : ModelLoader<h_2, InputStream> {
    override fun buildLoadData(model: h_2, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model.toString()), Fetcher(model))

    override fun handles(model: h_2) = true

    class Factory : ModelLoaderFactory<h_2, InputStream> {
        override fun build(factory: MultiModelLoaderFactory): ModelLoader<h_2, InputStream> = FirebaseImageLoader()
        override fun teardown() {}
    }

    private class Fetcher(val ref: h_2) : DataFetcher<InputStream> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                callback.onDataReady(ref.bytes().inputStream())
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        /**
         * Closes nothing in this stub, unlike FirebaseUI's fetcher, which closes the stream it
         * opened.
         */
        override fun cleanup() {}
        /**
         * Does nothing here, unlike FirebaseUI's fetcher, which cancels its stream download while
         * it is running.
         */
        override fun cancel() {}
        override fun getDataClass() = InputStream::class.java
        override fun getDataSource() = DataSource.REMOTE
    }
}
