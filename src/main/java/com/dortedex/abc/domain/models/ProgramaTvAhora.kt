/*
 * Entry with three string fields; SerializedName reads horaInicio and horaFin from the snake_case
 * keys hora_inicio and hora_fin.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

class ProgramaTvAhora {

    var descripcion: String = ""

    @SerializedName("hora_inicio")
    var horaInicio: String = ""

    @SerializedName("hora_fin")
    var horaFin: String = ""
}
