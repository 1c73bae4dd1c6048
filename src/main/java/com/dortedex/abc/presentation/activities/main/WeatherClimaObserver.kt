/*
 * Fills the weather bottom sheet from a ClimaContainer. It shows the temperature and a fixed city
 * name, loads the icon into imgTemp or clears it when parsing or loading fails, and replaces the
 * forecast rows only when a forecast is present.
 */
package com.dortedex.abc.presentation.activities.main

import android.net.Uri
import com.dortedex.abc.domain.models.ClimaContainer
import images.ImageLoader

internal class WeatherClimaObserver(private val sheet:WeatherBottomSheet):Function1<ClimaContainer?,kotlin.Unit> {
    public final override fun invoke(p0: ClimaContainer?): kotlin.Unit {
        // A null container throws here, before any view is changed.
        p0!!
        this.sheet.binding!!.txtTemp.text = p0.clima?.temp
        this.sheet.binding!!.txtCity.text = "Asunción"
        try {
            // Throws on a missing icon so the image gets cleared below
            Uri.parse(p0.clima?.icon)
            ImageLoader.loadImage(this.sheet.Q(), p0.clima?.icon, this.sheet.binding!!.imgTemp)
        }
        catch (exception:java.lang.Exception) {
            this.sheet.binding!!.imgTemp.setImageDrawable(null)
        }
        // If the forecast is null, the adapter keeps its previous items.
        val pronostico = p0.pronostico
        if (pronostico != null) {
            this.sheet.forecastAdapter.items = pronostico
            this.sheet.forecastAdapter.notifyDataSetChanged()
        }
        return
    }
}
