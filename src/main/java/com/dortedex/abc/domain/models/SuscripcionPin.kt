/*
 * Holds an id, a nullable date range, a user, a ClientDate, a PinImpreso and an active flag that
 * starts true.
 */
package com.dortedex.abc.domain.models

import util.ClientDate
import java.util.Date

class SuscripcionPin {

    var id: String = ""
    var fechaInicio: Date? = null
    var fechaFin: Date? = null
    var usuario: String? = ""
    var fechaCliente: ClientDate? = null
    var pin: PinImpreso? = null
    var activo:Boolean = true
}
