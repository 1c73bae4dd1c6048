package com.dortedex.abc.utils

import android.content.Intent
import android.view.MotionEvent
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.dortedex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The image viewer: opens with the URL extra, pans only when zoomed, and its close button finishes it.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoViewZoomTest {

    @Test
    fun opensAndClosesOnTheCloseButton() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, PhotoViewZoom::class.java)
            .putExtra(context.getString(R.string.image_zoom), "")
        val activity = Robolectric.buildActivity(PhotoViewZoom::class.java, intent).setup().get()
        val image = activity.findViewById<ZoomImageView>(R.id.zoomImage)

        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60f, 60f, 0))
        assertEquals(1f, image.zoom.scale)
        assertEquals(0f, image.translationX)

        activity.findViewById<ImageView>(R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
