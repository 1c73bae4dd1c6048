/*
 * Holds a pin string, an id, a canjeado flag that starts false, and two nullable dates.
 */
package com.dortedex.abc.domain.models

import java.util.Date

class PinImpreso {
    var canjeado = false
    var pin: String = ""
    var fechaInicio: Date? = null
    var fechaFin: Date? = null
    var id: String = ""
}
