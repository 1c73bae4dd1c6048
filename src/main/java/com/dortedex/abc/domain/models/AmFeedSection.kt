/*
 * Serializable section of ArticuloAm items under a programa string.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class AmFeedSection : Serializable {
    var programa : String = ""
    var articulos : List<ArticuloAm> = ArrayList()


    /**
     * Equality and hashing use only programa, so two sections with the same programa but different
     * articles count as equal, and a HashSet keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AmFeedSection

        if (programa != other.programa) return false

        return true
    }

    override fun hashCode(): Int {
        return programa.hashCode()
    }
}
