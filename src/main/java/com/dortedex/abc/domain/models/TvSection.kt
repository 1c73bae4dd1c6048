/*
 * A titled list of TvBlock items, whose title comes from the "section_title" key.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TvSection : Serializable {
    @SerializedName("section_title")
    var sectionTitle: String? = ""
    var articles: List<TvBlock>? = ArrayList()
}
