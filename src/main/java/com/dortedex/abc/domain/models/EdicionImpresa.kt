/*
 * Models an edition by fecha, folder, tapaUrl and a list of section maps. Equality and hashCode
 * depend on folder alone, so two instances with the same folder match in sets and maps, whatever
 * their other fields hold.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable
import java.util.Date

class EdicionImpresa :Serializable {
    var fecha :Date? = null
    var folder :String = ""
    var tapaUrl :String = ""
    var secciones :ArrayList<HashMap<String, Any>>? = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        other as EdicionImpresa
        if (folder != other.folder) return false
        return true
    }

    override fun hashCode(): Int {
        return folder.hashCode()
    }
}
