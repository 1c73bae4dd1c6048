/*
 * A pager adapter that shows one page image per position, loaded from storage using the
 * publication and issue codes. Callers set context, pageCount, the two codes and
 * enableSliderScroll before paging starts. Each inflated page view is also its own pager key.
 * Touch movement on a page calls back to switch slider scrolling on or off.
 */
package com.dortedex.abc.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.ortiz.touchview.TouchImageView
import com.dortedex.abc.R

import executors.CallbackExecutors

import java.io.File

import loading.LoadCallback

import pager.BasePagerAdapter

import storage.StorageClient

import targets.TouchImageTarget

class SliderEditionAdapter : BasePagerAdapter() {

    /**
     * Needed to start image loading. While it is null, pages are still added, but no image is
     * requested and their progress bar stays visible.
     */
    var context: Context? = null
    var pageCount: Int = 0
    val urlBuilder: StorageClient = StorageClient.getInstance()
    var issueCode = ""
    var publicationCode = ""
    /**
     * Receives false to lock slider scrolling and true to unlock it, sent from ZoomChangeListener.
     * The default does nothing.
     */
    var enableSliderScroll: (Boolean) -> Unit  = {}

    override fun destroyItem(container: ViewGroup, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = LayoutInflater.from(container.context).inflate(R.layout.visor_impreso_row, container, false)
        val im = v.findViewById<TouchImageView>(R.id.imageViewVisorImpreso)
        val bar = v.findViewById<ProgressBar>(R.id.progress)
        // Builds one-based names padded with a leading zero: position 0 gives "001.jpg" and
        // position 11 gives "012.jpg". From position 99 on, the names grow to four digits, such as
        // "0100.jpg".
        val page = String.format("0%02d", position+1) + ".jpg"
        val url = urlBuilder
                .reference(publicationCode)
                .child(issueCode)
                .child(page)
        // Only ImageLoadListener hides the bar again, once the file is ready.
        bar.visibility = View.VISIBLE
        context?.let { ctx ->
            Glide.c(ctx).e(ctx).o(url).I(ImageLoadListener(bar))
                    .apply { G(TouchImageTarget(im), this, CallbackExecutors.MAIN_THREAD) }
        }
        im.setOnTouchImageViewListener(ZoomChangeListener(im, this))
        container.addView(v)
        return v
    }

    class ZoomChangeListener(private val view: TouchImageView, private val adapter: SliderEditionAdapter): TouchImageView.OnTouchImageViewListener {
        override fun onMove() {
            // On every move, scrolling is locked while the view's d differs from 1f and unlocked
            // only when it equals 1f exactly.
            val zoomed = view.d != 1f
            if (zoomed) adapter.enableSliderScroll(false)
            else adapter.enableSliderScroll(true)
        }
    }

    class ImageLoadListener(private val bar: ProgressBar): LoadCallback<File> {

        override fun onResourceReady(resource: File?) {
            bar.visibility = View.INVISIBLE
        }

        override fun onLoadCleared() {  }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the view itself, so identity comparison matches each page to its
        // key.
        return view === `object` as View
    }

    override fun getCount(): Int {
        // Stays zero until set, so no pages are shown.
        return pageCount
    }
}
