/*
 * A hand-written ViewBinding for the page viewer: inflate inflates activity_visor_impreso without
 * a parent and passes the root and fourteen views, looked up by id, to the constructor. The
 * constructor is positional, so the findViewById calls must follow the parameter order. Each
 * lookup is cast to its parameter's type, so a view of another type throws, and a missing id fails
 * the constructor's non-null check.
 */
package com.dortedex.abc.presentation.views.impreso_visor

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dortedex.abc.R

/**
 * The page viewer's views (activity_visor_impreso).
 */
class VisorImpresoBinding(
    private val rootView: View,
    val pager: SwipeViewPager,
    val appBar: View,
    val footer: View,
    val cardView: View,
    val arrowButton: ImageView,
    val firstLayout: View,
    val secondLayout: View,
    val pageNumberTxt: EditText,
    val backButton: View,
    val titleText: TextView,
    val pageText: TextView,
    val firstPageButton: View,
    val lastPageButton: View,
    val goButton: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VisorImpresoBinding {
            // Inflated without attaching; VisorImpresoActivity attaches the root through
            // setContentView.
            val view = inflater.inflate(R.layout.activity_visor_impreso, null, false)
            return VisorImpresoBinding(
                view,
                view.findViewById(R.id.visorPager),
                view.findViewById(R.id.visorAppBar),
                view.findViewById(R.id.visorFooter),
                view.findViewById(R.id.visorCard),
                view.findViewById(R.id.visorArrow),
                view.findViewById(R.id.visorFirstLayout),
                view.findViewById(R.id.visorSecondLayout),
                view.findViewById(R.id.visorPageNumber),
                view.findViewById(R.id.visorBack),
                view.findViewById(R.id.visorTitle),
                view.findViewById(R.id.visorPageText),
                view.findViewById(R.id.visorFirstPage),
                view.findViewById(R.id.visorLastPage),
                view.findViewById(R.id.visorGo)
            )
        }
    }
}
