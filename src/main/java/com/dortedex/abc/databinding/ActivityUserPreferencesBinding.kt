/*
 * Carries the preferences screen's views, all handed in by the caller. This binding does no
 * lookups, so it cannot fail on a missing id.
 */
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
 * The views of activity_user_preferences, as View Binding would generate them.
 */
class ActivityUserPreferencesBinding(
    private val rootView: LinearLayout,
    val appThemeLabel: TextViewLatoRegular,
    val backButton: ImageView,
    val btnConsentimiento: Button,
    val constraintAppTheme: ConstraintLayout,
    val fontSizeConstraint: ConstraintLayout,
    val initLogin: TextView,
    val recyclerStartFrom: ConstraintLayout,
    val startFromLabel: TextViewLatoRegular
) : ViewBinding {
    /**
     * Returns the root LinearLayout given at construction, the view to set as the activity's
     * content.
     */
    override fun getRoot(): View = rootView
}
