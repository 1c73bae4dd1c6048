/*
 * Wraps one Article, created fresh for each instance so it starts non-null.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class TvVideo : Serializable {
    var article: Article = Article()
}
