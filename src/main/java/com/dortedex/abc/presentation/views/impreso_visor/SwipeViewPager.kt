/*
 * Puts both touch entry points behind one flag. When it is false, the pager neither intercepts
 * touches from its children nor handles them itself, so children get the gestures and pages cannot
 * be dragged; setCurrentItem still changes pages.
 */
package com.dortedex.abc.presentation.views.impreso_visor

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off, e.g. while a page is zoomed in.
 */
class SwipeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var swipePagingEnabled = true

    fun setSwipePagingEnabled(enabled: Boolean) {
        swipePagingEnabled = enabled
    }

    /**
     * The flag is checked first, so while it is off the superclass is not called and does not
     * track drags.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        swipePagingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        swipePagingEnabled && super.onTouchEvent(ev)
}
