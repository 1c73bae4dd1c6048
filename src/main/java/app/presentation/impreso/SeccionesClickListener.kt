/*
 * Handles a button click in SeccionesActivity: action 0 closes the activity, and any other action
 * starts a purchase of the edition's folder using the first loaded product details.
 */
package app.presentation.impreso

import android.view.View
import android.widget.Toast
import com.dortedex.abc.presentation.views.impreso_secciones.SeccionesActivity

class SeccionesClickListener(val activity:SeccionesActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = activity
        val action = action
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {

                // Without product details no purchase can start, so a long toast asks the user to
                // try again.
                if (activity.billingViewModel.productDetails != null) {

                    val compra = activity.billingViewModel.productDetails!!.first()

                    activity.billingViewModel.launchPurchase(activity.edicionImpresa.folder, activity, compra)
                } else {
                    Toast.makeText(activity, "Problemas de conexión, intente nuevamente", Toast.LENGTH_LONG).show()
                }
            }

        }
    }
}
