/*
 * Serializable data class whose equality compares both title and articles; both are nullable and
 * start empty.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

data class AmFeedSectionv2 (
    var title : String? = "",
    var articles : List<Article>? = ArrayList()
) : Serializable
