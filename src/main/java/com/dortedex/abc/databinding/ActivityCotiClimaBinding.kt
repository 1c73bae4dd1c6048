package com.dortedex.abc.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBold

/**
 * The views of activity_coti_clima (the quotes and weather sheet), as View Binding would generate them.
 */
class ActivityCotiClimaBinding(
    private val rootView: LinearLayout,
    val cotizacionRecycler: RecyclerView,
    val imgTemp: ImageView,
    val recyclerWeekTemp: RecyclerView,
    val txtCity: TextViewLatoBold,
    val txtTemp: TextViewLatoBold
) : ViewBinding {
    override fun getRoot(): View = rootView
}
