package app.presentation.impreso

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of one section row of a print edition (secciones_impreso_row): the read button and the
 * first page.
 */
class SeccionRowBinding(
    private val rootView: ConstraintLayout,
    @JvmField val bRead: Button,
    @JvmField val imageViewSecciones: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
