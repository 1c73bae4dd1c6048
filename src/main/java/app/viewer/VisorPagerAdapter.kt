/*
 * Pager adapter that shows one inflated page row per position, up to numPages, with the image
 * fetched from storagePath, then folder, then a file named after the position. The activity, path
 * and folder fields must be set before pages are created. Each page's root view serves as its own
 * key: it is added on instantiate, removed on destroy, and matched by identity.
 */
package app.viewer

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import callbacks.SharedCallbacks
import com.bumptech.glide.Glide
import com.ortiz.touchview.TouchImageView
import com.dortedex.abc.R
import com.dortedex.abc.presentation.views.impreso_visor.VisorImpresoActivity
import paging.ViewPagerAdapter

class VisorPagerAdapter : ViewPagerAdapter() {

    val storage = com.google.firebase.storage.e_2.a()

    var activity: VisorImpresoActivity? = null
    var numPages = 0
    var storagePath = ""
    var folder = ""
    var callback: (Any?) -> Any? = SharedCallbacks(8)

    override fun destroyItem(
        container: ViewPager,
        `object`: Any,
    ) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return numPages
    }

    override fun instantiateItem(
        viewGroup: ViewPager,
        position: Int,
    ): Any {
        val layout = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.visor_impreso_row, viewGroup, false
        )

        val imageView = layout.findViewById<TouchImageView>(R.id.imageViewVisorImpreso)
        val progressBar = layout.findViewById<ProgressBar>(R.id.progress)

        // The page number is 1-based and padded behind a leading zero. For example, position 0
        // gives "001.jpg", position 11 gives "012.jpg" and position 99 gives "0100.jpg".
        val pageNumber = String.format("0%02d", position + 1)
        val fileName = "$pageNumber.jpg"

        val fileRef = storage.c(storagePath)
            .a(folder)
            .a(fileName)

        progressBar.visibility = View.VISIBLE

        // If activity is null, no image load starts and the progress bar stays visible.
        activity?.let { host ->
            Glide.with(host)
                .load(fileRef)
                .listener(ProgressListener(progressBar))
                .into(ImageTarget(imageView))
        }

        imageView.setOnTouchImageViewListener(TouchListener(imageView, this))

        viewGroup.addView(layout)
        return layout
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any,
    ): Boolean {
        // Identity comparison works because instantiateItem returns the inflated layout itself as
        // the page object.
        return view === `object`
    }

}
