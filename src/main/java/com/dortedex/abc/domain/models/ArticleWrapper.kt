/*
 * Serializable holder for one article, which defaults to a newly constructed Article.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class ArticleWrapper : Serializable {
    var article: Article = Article()
}
