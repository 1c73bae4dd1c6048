/*
 * Pairs a nullable Vivo with a RadioGrilla, and both start as new default instances.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class FmData : Serializable {
    var vivo: Vivo? = Vivo()
    var grilla: RadioGrilla = RadioGrilla()
}
