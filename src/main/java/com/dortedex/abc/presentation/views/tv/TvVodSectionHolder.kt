/*
 * Bundles an Article with its TvVodV2 as one Serializable value that is passed around together.
 */
package com.dortedex.abc.presentation.views.tv

import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.TvVodV2

import java.io.Serializable

class TvVodSectionHolder (
        val article: Article,
        val tvVodV2: TvVodV2
) : Serializable
