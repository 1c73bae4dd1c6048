/*
 * Serializable holder for a nullable list of ArticleLatestAM groups, empty by default.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable
import java.util.ArrayList

class ArticleWrapperLatestAM : Serializable {
    var articles: List<ArticleLatestAM>? = ArrayList()
}
