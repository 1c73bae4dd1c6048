/*
 * Serializable pair of a nullable Vivo and a RadioGrilla, both starting as fresh instances.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class AmData : Serializable {
    var programa: Vivo? = Vivo()
    var grilla: RadioGrilla = RadioGrilla()
}
