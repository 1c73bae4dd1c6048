/*
 * Serializable text article, with each string field defaulting to an empty string.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ArticuloFm : Serializable {
    var id = ""
    var title = ""
    var section = ""
    var summary = ""
    /**
     * Gson fills corte from the JSON key corte_url.
     */
    @SerializedName("corte_url")
    var corte = ""
    var body = ""
    var autor = ""
}
