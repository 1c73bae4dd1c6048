package com.dortedex.abc.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dortedex.abc.presentation.custom_ui.TextViewLatoRegular

/**
 * The views of activity_user_preferences, as View Binding would generate them; the fields keep the
 * positional names (a..h) that the callers use.
 */
class ActivityUserPreferencesBinding(
    private val rootView: LinearLayout,
    val a: TextViewLatoRegular,
    val b: ImageView,
    val c: Button,
    val d: ConstraintLayout,
    val e: ConstraintLayout,
    val f: TextView,
    val g: ConstraintLayout,
    val h: TextViewLatoRegular
) : ViewBinding {
    override fun getRoot(): View = rootView
}
