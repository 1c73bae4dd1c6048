// Stand-in for TouchImageView (com.ortiz.touchview, not served here): an ImageView with a zoom
// level; a double tap zooms in to twice the size or back, and the listener hears every change.
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    private var listener: OnTouchImageViewListener? = null

    var currentZoom = 1f
        private set

    val isZoomed: Boolean
        get() = currentZoom != 1f

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            setZoom(if (isZoomed) 1f else 2f)
            return true
        }
    })

    fun setOnTouchImageViewListener(listener: OnTouchImageViewListener) {
        this.listener = listener
    }

    fun setZoom(scale: Float) {
        currentZoom = scale
        scaleX = scale
        scaleY = scale
        listener?.onMove()
    }

    fun resetZoom() = setZoom(1f)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestures.onTouchEvent(event)
        return true
    }
}
