package app.impreso

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBlack
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBold

/**
 * The views of one print edition row (impreso_ediciones_row): the buy button, the cover, the day
 * name and the date.
 */
class EdicionRowBinding(
    private val rootView: ConstraintLayout,
    @JvmField val bBuy: FloatingActionButton,
    @JvmField val imageViewEdicion: ImageView,
    @JvmField val txtDiaEdicion: TextViewLatoBlack,
    @JvmField val txtFechaEdicion: TextViewLatoBold
) : ViewBinding {
    override fun getRoot(): View = rootView
}
