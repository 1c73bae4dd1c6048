/*
 * Serializable feed whose latest field holds groups, each a list of article headers.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable
import java.util.ArrayList

class ArticlesFeeds : Serializable {
    var latest: List<List<ArticleHeader>> = ArrayList()
}
