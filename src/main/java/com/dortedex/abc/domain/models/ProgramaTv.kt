/*
 * Serializable entry with six string fields, each starting as an empty string.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class ProgramaTv : Serializable {
    var descripcion: String = ""
    var fila: String = ""
    var imagen: String = ""
    var dia: String = ""
    var inicio: String = ""
    var color: String = ""
}
