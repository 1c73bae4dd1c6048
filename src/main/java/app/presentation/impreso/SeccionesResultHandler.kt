package app.presentation.impreso

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.types.Pair2
import com.google.android.material.snackbar.k_2
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.presentation.views.impreso_secciones.SeccionesActivity
import com.dortedex.abc.presentation.views.impreso_visor.VisorImpresoActivity

/**
 * action decides how result is read: 0 a Pair2 of content and items, 1 a CompraEdicionImpresa,
 * otherwise an Int.
 */
class SeccionesResultHandler( val activity:SeccionesActivity, val action: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?){
        val action = action
        val activity = activity
        when (action) {
            0 -> {

                    result.let {
                        it as Pair2<String, Int>

                        // The snackbar uses the first value and is shown before the viewer opens.
                        k_2.f(activity.binding.b as RecyclerView, it.first).g()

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
                        k_2.f(activity.binding.c as ConstraintLayout, "Compra realizada con Exito!").g()
                        // The success message is already shown here; a null purchase still throws
                        // NullPointerException.
                        activity.seccionesImpresoViewModel.compraUseCase.repository.saveCompra(it!!)
                        // The UI refreshes only after the purchase is saved.
                        activity.updateUi()
                    }
            }
            else -> {

                    result.let {
                        // The Int is only cast, never shown; every failure gets the same message.
                        it as Int?

                        k_2.f(activity.binding.c as ConstraintLayout, "No se pudo completar la compra").g()
                    }
            }
        }
    }
}
