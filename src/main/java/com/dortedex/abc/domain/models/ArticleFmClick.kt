/*
 * Data class pairing an optional article with a mutable list of related articles; equality
 * compares both.
 */
package com.dortedex.abc.domain.models

import java.util.ArrayList

data class ArticleFmClick(
        var article: Article? = null,
        var relatedArticles: ArrayList<Article>
)
