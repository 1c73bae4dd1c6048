/*
 * Serializable section holding a nullable array of article entries and a title read from
 * section_title.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ContainerSection : Serializable {
     var articles: Array<ArticleContainer>? = null
    @SerializedName("section_title")
     var sectionTitle : String? = ""
}
