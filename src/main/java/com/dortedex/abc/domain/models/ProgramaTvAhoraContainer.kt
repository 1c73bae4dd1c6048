/*
 * Holds a vivo list that starts empty and a proximoPrograma entry that is read from the key
 * prox_programa.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

class ProgramaTvAhoraContainer {
    var vivo: List<ProgramaTvAhora> = emptyList()

    @SerializedName("prox_programa")
    var proximoPrograma: ProgramaTvAhora = ProgramaTvAhora()
}
