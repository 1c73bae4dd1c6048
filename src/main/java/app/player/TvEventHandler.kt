/*
 * Runs one of several fragment callbacks picked by kind: opening a video player for a clicked
 * article, storing now/next or streaming data and refreshing the header, launching the live
 * player, or rebuilding the section list from the TV feeds. Kinds 1, 2 and the default write into
 * the fragment's TvAdapter and notify it. Kind 3 reads the StreamingTV that kind 2 saved on the
 * fragment, so the live player opens only after streaming data has arrived. Each branch casts
 * result to the type it expects and throws ClassCastException on a mismatch.
 */
package app.player

import android.content.Intent
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.ProgramaTvAhoraContainer
import com.dortedex.abc.domain.models.StreamingTV
import com.dortedex.abc.domain.models.TVFeeds
import com.dortedex.abc.domain.models.TvBlock
import com.dortedex.abc.domain.models.TvVideo
import com.dortedex.abc.domain.models.TvVodV2
import com.dortedex.abc.presentation.views.tv.DailymotionPlayerArticle
import com.dortedex.abc.presentation.views.tv.JwPlayerArticle
import com.dortedex.abc.presentation.views.tv.LiveTvFragment
import com.dortedex.abc.presentation.views.tv.TvDailymotionLivePlayerActivity
import com.dortedex.abc.presentation.views.tv.TvLivePlayerActivity
import com.dortedex.abc.presentation.views.tv.TvYTPlayerActivity
import logging.AppLogger
import app.piano.MessageDialogFragment

/**
 * Callbacks of [LiveTvFragment]; [kind] selects which one this instance runs.
 */
class TvEventHandler(
    private val fragment: LiveTvFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                result as ArticleTvVodPair
                // Nothing happens when the fragment has no context, as when it is not attached.
                fragment.context?.let { ctx ->
                    val dailymotionId = result.article.promoItem?.dailymotionVideo?.videoId
                    val jwPlayerId = result.article.promoItem?.jwPlayerVideo?.videoId
                    
                    AppLogger.log("TvLiveFragment: Article click - dailymotionId=${dailymotionId}, playerId=${result.article.promoItem?.dailymotionVideo?.playerId}, playerIdAndroid=${result.article.promoItem?.dailymotionVideo?.playerIdAndroid}")
                    
                    // Dailymotion wins over JW Player when both IDs are set, and a null or empty
                    // ID counts as absent; so with no Dailymotion ID and JW ID "x" the JW activity
                    // opens, and with neither the YouTube activity does.
                    val intent = when {
                        // Priority 1: Dailymotion
                        !dailymotionId.isNullOrEmpty() -> {
                            Intent(ctx, DailymotionPlayerArticle::class.java).apply {
                                putExtra("vod_data", result)
                                putExtra("logo_type", "abc_tv")
                            }
                        }
                        // Priority 2: JW Player
                        !jwPlayerId.isNullOrEmpty() -> {
                            Intent(ctx, JwPlayerArticle::class.java).apply {
                                putExtra("vod_data", result)
                            }
                        }
                        // Priority 3: YouTube
                        else -> {
                            Intent(ctx, TvYTPlayerActivity::class.java).apply {
                                putExtra(TvYTPlayerActivity.EXTRA_VIDEO, result)
                            }
                        }
                    }
                    ctx.startActivity(intent)
                }
            }
            1 -> {
                result as ProgramaTvAhoraContainer
                AppLogger.log("TV Vivo data loaded successfully")
                val adapter = fragment.adapter
                // Only row 0 is refreshed, since now/next data feeds just the header.
                adapter.nowNext = result
                adapter.notifyItemChanged(0)
            }
            2 -> {
                result as StreamingTV
                AppLogger.log("TV Streaming data loaded: service=${result.service}, streamingId=${result.streamingId}")
                // Stored on the fragment so the live player trigger in kind 3 can read it.
                fragment.streaming = result
                val adapter = fragment.adapter
                adapter.thumbnailUrl = result.thumbnail
                adapter.notifyItemChanged(0)
            }
            3 -> {
                // Live player trigger
                fragment.context?.let { ctx ->
                    fragment.streaming?.let { streamingData ->
                        // Dailymotion or JW Player live player
                        val intent = if (streamingData.isDailymotion()) {
                            // isDailymotion picks the Dailymotion live activity and any other
                            // service gets TvLivePlayerActivity, both with the same extra; without
                            // saved streaming data the tap is ignored.
                            Intent(ctx, TvDailymotionLivePlayerActivity::class.java)
                        } else {
                            Intent(ctx, TvLivePlayerActivity::class.java)
                        }
                        intent.putExtra("jwplayer_streaming", streamingData)
                        fragment.startActivity(intent)
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here and expects TVFeeds.
                val seccion = result as TVFeeds
                AppLogger.log("TV Portada received - schedule: ${seccion.schedule != null}, latest: ${seccion.latest != null}")
                MessageDialogFragment.hideLoading()
                
                // Process sections and convert to TvVodV2 list
                val sections = arrayListOf<TvVodV2>()
                
                // Process schedule articles
                seccion.schedule?.articles?.forEach { block: TvBlock ->
                    val articles = arrayListOf<Article>()
                    block.videos?.forEach { video: TvVideo ->
                        articles.add(video.article)
                    }
                    // Blocks without videos produce no section; schedule blocks default their name
                    // to "Últimos Videos", while latest blocks below default to an empty name and
                    // come after all schedule sections.
                    if (articles.isNotEmpty()) {
                        AppLogger.log("Adding section: ${block.blockName} with ${articles.size} videos")
                        sections.add(TvVodV2(block.blockName ?: "Últimos Videos", articles))
                    }
                }
                
                // Process latest articles
                seccion.latest?.articles?.forEach { block: TvBlock ->
                    val articles = arrayListOf<Article>()
                    block.videos?.forEach { video: TvVideo ->
                        articles.add(video.article)
                    }
                    if (articles.isNotEmpty()) {
                        AppLogger.log("Adding section: ${block.blockName} with ${articles.size} videos")
                        sections.add(TvVodV2(block.blockName ?: "", articles))
                    }
                }
                
                // Update adapter (first item is header placeholder)
                val adapter = fragment.adapter
                adapter.items.clear()
                // The placeholder keeps adapter positions equal to item indices, so three sections
                // give four items, with rows at positions 1 to 3.
                adapter.items.add(0, TvVodV2()) // Header placeholder
                adapter.items.addAll(sections)
                // A full rebind also redraws the header from the adapter's current nowNext and
                // thumbnailUrl.
                adapter.notifyDataSetChanged()
                AppLogger.log("TV data loaded successfully with ${sections.size} sections")
            }
        }
    }
}
