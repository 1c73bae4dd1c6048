/*
 * Serializable list entry holding an optional article, a section title and a header flag.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class ArticleContainer : Serializable {
    var article: Article? = null
    var sectionTitle: String? = ""
    var isHeader: Boolean = false
}
