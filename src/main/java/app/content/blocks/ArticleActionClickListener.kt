/*
 * Handles a tap on an article action, chosen by the action code given at construction. Code 0
 * shares the article URL and headline through the system chooser. Any other code opens
 * DailymotionPlayerArticle for the promo item's Dailymotion video. The listener keeps no state
 * beyond the activity, article and code it was built with.
 */
package app.content.blocks

import android.content.Intent
import android.view.View

import app.player.ArticleTvVodPair

import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.presentation.views.portada_digital.internas.DigitalArticleActivity
import com.dortedex.abc.presentation.views.tv.DailymotionPlayerArticle

import com.dortedex.abc.domain.models.TvVodV2

import logging.AppLogger

class ArticleActionClickListener(
    private val activity: DigitalArticleActivity,
    private val article: Article,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, article.url)
                sendIntent.putExtra(Intent.EXTRA_TITLE, article.headLine?.basic)
                sendIntent.type = "text/plain"
                // A null chooser title leaves the chooser heading to the system, and the share
                // carries plain text only.
                activity.startActivity(Intent.createChooser(sendIntent, null))
            }
            else -> {
                // Play featured video as VOD using DailymotionPlayerArticle
                val dailymotionVideo = article.promoItem?.dailymotionVideo
                val videoId = dailymotionVideo?.videoId
                // An explicit playerId wins, and extractPlayerId is consulted only when it is
                // null; a null video gives null for both.
                val playerId = dailymotionVideo?.playerId ?: dailymotionVideo?.extractPlayerId()
                
                AppLogger.log("playFeaturedVideo: videoId=$videoId, playerId=$playerId")
                
                // Both ids must be non-empty. For example, a set videoId with both player sources
                // null ends in the error log and no playback.
                if (!videoId.isNullOrEmpty() && !playerId.isNullOrEmpty()) {
                    val tvVod = TvVodV2().apply {
                        title = "Videos Destacados"
                        articles = arrayListOf()
                    }
                    val data = ArticleTvVodPair(article, tvVod)
                    
                    val i = Intent(activity, DailymotionPlayerArticle::class.java)
                    i.putExtra("vod_data", data)
                    i.putExtra("logo_type", "abc_color")
                    activity.startActivity(i)
                } else {
                    AppLogger.logError("playFeaturedVideo: Missing videoId or playerId")
                }
            }
        }
    }
}
