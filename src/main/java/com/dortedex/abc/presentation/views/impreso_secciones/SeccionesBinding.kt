/*
 * A hand-written ViewBinding: inflate inflates activity_secciones without a parent, looks up the
 * four child views by id, and passes them with the root to the constructor. The root must be a
 * ConstraintLayout, or the cast in inflate throws.
 */
package com.dortedex.abc.presentation.views.impreso_secciones

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dortedex.abc.R

/**
 * The sections screen's views (activity_secciones): the root, the sections list, the back button,
 * the date and the buy button.
 */
class SeccionesBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val seccionesRecycler: RecyclerView,
    val backButton: ImageView,
    val fechaText: TextView,
    val buyButton: Button
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SeccionesBinding {
            // With a null parent and attachToRoot false, the caller must attach the root, which
            // SeccionesActivity does through setContentView.
            val view = inflater.inflate(R.layout.activity_secciones, null, false)
            return SeccionesBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.seccionesRecycler),
                view.findViewById(R.id.seccionesBack),
                view.findViewById(R.id.seccionesFecha),
                view.findViewById(R.id.seccionesBuy)
            )
        }
    }
}
