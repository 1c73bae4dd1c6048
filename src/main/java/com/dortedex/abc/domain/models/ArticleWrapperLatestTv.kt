/*
 * Holds a list of section-grouped TV article sets, starting empty.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class ArticleWrapperLatestTv: Serializable {
    var articles: List<ArticleLatestTV>? = ArrayList()
}
