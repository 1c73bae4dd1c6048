/*
 * Pairs an article with its feed section; it is Serializable so it can be passed as an Intent
 * extra to the player.
 */
package app.am

import com.dortedex.abc.domain.models.AmFeedSectionv2
import com.dortedex.abc.domain.models.Article
import java.io.Serializable

class ArticleSelection(val article: Article, val section: AmFeedSectionv2): Serializable {

}
