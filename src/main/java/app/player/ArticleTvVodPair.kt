/*
 * Serializable holder pairing an Article with its TvVodV2 entry.
 */
package app.player

import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.TvVodV2
import java.io.Serializable

class ArticleTvVodPair (
    val article: Article,
    val tvVod: TvVodV2
) : Serializable
