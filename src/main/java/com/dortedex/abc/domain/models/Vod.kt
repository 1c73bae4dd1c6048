package com.dortedex.abc.domain.models

/**
 * A video of a TV section: an article carrying the video, as in TvVodV2.articles.
 */
typealias Vod = Article
