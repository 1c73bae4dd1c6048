package com.dortedex.abc.domain.models

import java.io.Serializable

/**
 * The show on air now (AmData.programa, FmData.vivo).
 */
class Vivo : Serializable {
    var nombre: String? = ""
    var horario: String? = ""
    var conductoresString: String? = ""
    var imagen: String? = ""
}
