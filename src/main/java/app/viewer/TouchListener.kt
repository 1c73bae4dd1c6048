package app.viewer

import com.ortiz.touchview.OnTouchImageViewListener
import com.ortiz.touchview.TouchImageView

/**
 * Tells the pager adapter's callback whether the page is at its normal size (true) or zoomed in
 * (false), so the viewer can lock paging while a page is zoomed.
 */
class TouchListener(private val imageView: TouchImageView, private val adapter: VisorPagerAdapter) : OnTouchImageViewListener {
    override fun onMove() {
        adapter.callback(!imageView.isZoomed)
    }
}
