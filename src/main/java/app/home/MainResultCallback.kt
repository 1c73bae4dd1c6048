/*
 * Receives an untyped async result for CotiClimaSheet and applies it according to a mode fixed at
 * construction. Mode 0 expects a List of Cotizacion and replaces the exchange-rate adapter's list.
 * Every other mode expects a ClimaContainer; it fills the temperature, a fixed city name and the
 * icon, and sets the weekly forecast list when one is present.
 */
package app.home

import android.net.Uri
import android.widget.ImageView
import app.viewer.ImageLoader
import com.dortedex.abc.domain.models.Cotizacion
import com.dortedex.abc.domain.models.ClimaContainer
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBold

class MainResultCallback(private val fragment: CotiClimaSheet, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (this.mode) {
            0 -> {
                // Unchecked cast: passing a result of any other type throws ClassCastException
                // here.
                val cotizaciones = result as List<Cotizacion>
                fragment.cotizacionAdapter.items = cotizaciones
                fragment.cotizacionAdapter.notifyDataSetChanged()
            }
            else -> {
                val container = result as ClimaContainer
                // The sheet's binding must still be non-null when the result arrives, or this
                // throws.
                val binding = fragment.binding!!
                binding.txtTemp.text = container.clima?.temp
                binding.txtCity.text = "Asunci\u00f3n"
                // On a parse or load failure the icon is cleared instead of keeping an earlier
                // image.
                try {
                    Uri.parse(container.clima?.icon)
                    ImageLoader.loadInto(
                        fragment.requireActivity(),
                        container.clima?.icon,
                        binding.imgTemp
                    )
                } catch (e: Exception) {
                    binding.imgTemp.setImageDrawable(null)
                }
                val forecast = container.pronostico
                // A null forecast leaves the adapter's previous list in place.
                if (forecast != null) {
                    fragment.weekTempAdapter.items = forecast
                    fragment.weekTempAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
