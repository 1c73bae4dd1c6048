/*
 * Holds a list of ArticleHeader entries that starts out empty.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable
import java.util.ArrayList

class ImportantFeeds : Serializable {
    var articles: List<ArticleHeader> = ArrayList()
}
