/*
 * A data class pairing a title with Article items, so equality compares both values.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

data class TvVodV2(
        var title: String? = "",
        var articles: List<Article>? = ArrayList()
) : Serializable
