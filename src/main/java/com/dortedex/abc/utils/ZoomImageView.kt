/*
 * Scales and moves the whole view, not its drawable. A ScaleGestureDetector multiplies the scale
 * within 1 to 4, and onTouchEvent turns moves during a drag into pan offsets. Both are kept in
 * zoom and copied to the view's scale and translation by applyZoom.
 */
package com.dortedex.abc.utils

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import app.zoom.GestureState
import app.zoom.ZoomState

/**
 * The zoomable image of [PhotoViewZoom]: pinch to zoom (1x to 4x), drag to pan while zoomed.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    val zoom = ZoomState().apply { scale = 1f }
    private var gesture = GestureState.NONE
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            gesture = GestureState.ZOOM
            // Example: a scale of 3.5 with a factor of 1.5 gives 5.25, which is held at 4; any
            // shrink below 1 is held at 1.
            zoom.scale = (zoom.scale * detector.scaleFactor).coerceIn(1f, 4f)
            if (zoom.scale == 1f) {
                zoom.panX = 0f
                zoom.panY = 0f
            }
            applyZoom()
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each event reaches the detector first, so a pinch sets gesture to ZOOM and turns off
        // panning until the next ACTION_DOWN.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                gesture = GestureState.DRAG
                lastX = event.rawX
                lastY = event.rawY
            }
            // Raw screen coordinates are used because the view's own translation does not shift
            // them.
            MotionEvent.ACTION_MOVE -> if (gesture == GestureState.DRAG && zoom.scale > 1f) {
                zoom.panX += event.rawX - lastX
                zoom.panY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
                applyZoom()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> gesture = GestureState.NONE
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true
    }

    private fun applyZoom() {
        scaleX = zoom.scale
        scaleY = zoom.scale
        translationX = zoom.panX
        translationY = zoom.panY
    }
}
