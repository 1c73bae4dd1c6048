/*
 * Groups current weather, a forecast list and a city name; weather and forecast start null.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class ClimaContainer : Serializable {
    var clima : Clima? = null
    var pronostico : List<Clima>? = null
    var ciudad : String? = ""
}
