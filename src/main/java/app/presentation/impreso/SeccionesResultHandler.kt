/*
 * Handles a result for SeccionesActivity according to action. Action 0 expects a Pair2 of content
 * text and item count, shows the text and opens VisorImpresoActivity; action 1 expects a purchase,
 * saves it and refreshes the UI; any other action reports a failed purchase.
 */
package app.presentation.impreso

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.types.Pair2
import com.google.android.material.snackbar.Snackbar
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.presentation.views.impreso_secciones.SeccionesActivity
import com.dortedex.abc.presentation.views.impreso_visor.VisorImpresoActivity

class SeccionesResultHandler( val activity:SeccionesActivity, val action: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?){
        val action = action
        val activity = activity
        when (action) {
            0 -> {

                    result.let {
                        // Only the Pair2 type is checked here; first must still be a String and
                        // second an Int when they are read.
                        it as Pair2<String, Int>

                        Snackbar.make(activity.binding.seccionesRecycler, it.first, Snackbar.LENGTH_SHORT).show()

                        // The viewer receives the date, the edition folder, the content text and
                        // the item count as extras.
                        val intent = Intent(activity, VisorImpresoActivity::class.java).apply {
                            putExtra("date_str", activity.dateStr)
                            putExtra("location", activity.edicionImpresa.folder)
                            putExtra("content", it.first)
                            putExtra("items", it.second)
                        }
                        activity.startActivity(intent)
                    }
            }
            1 -> {

                    result.let {
                        it as CompraEdicionImpresa?
                        Snackbar.make(activity.binding.rootLayout, "Compra realizada con Exito!", Snackbar.LENGTH_SHORT).show()
                        // A null purchase throws here, after the success snackbar has already been
                        // shown.
                        activity.seccionesImpresoViewModel.compraUseCase.repository.saveCompra(it!!)
                        activity.updateUi()
                    }
            }
            else -> {

                    result.let {
                        it as Int?

                        Snackbar.make(activity.binding.rootLayout, "No se pudo completar la compra", Snackbar.LENGTH_SHORT).show()
                    }
            }
        }
    }
}
