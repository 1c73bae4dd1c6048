/*
 * Groups a title, read from the section_title key, with its ArticleWrapper list. Both default to
 * empty values.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class FmFeeds : Serializable {
    @SerializedName("section_title")
    var sectionTitle: String = ""
    var articles: List<ArticleWrapper> = ArrayList()
}
