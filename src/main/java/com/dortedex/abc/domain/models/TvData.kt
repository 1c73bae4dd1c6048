/*
 * Holds a nullable list of ProgramaTvContenedor, empty by default.
 */
package com.dortedex.abc.domain.models

class TvData {
    var grilla: List<ProgramaTvContenedor>? = emptyList()
}
