/*
 * Serializable gallery entry: an optional article plus a title read from section_title.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ContainerGaleria : Serializable {
     var gallery : Article? = null
    @SerializedName("section_title")
     var sectionTitle : String? = ""
}
