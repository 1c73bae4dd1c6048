package app.impreso

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBlack
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBold

/**
 * The views of one print edition row (impreso_ediciones_row): e the buy button, f the cover, b the
 * day name and c the date.
 */
class EdicionRowBinding(
    private val rootView: ConstraintLayout,
    @JvmField val e: FloatingActionButton,
    @JvmField val f: ImageView,
    @JvmField val b: TextViewLatoBlack,
    @JvmField val c: TextViewLatoBold
) : ViewBinding {
    override fun getRoot(): View = rootView
}
