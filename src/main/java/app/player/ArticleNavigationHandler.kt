/*
 * Acts as one function object whose `kind` picks an action for an invoked value. Kinds 0, 1 and 3
 * reopen an article in the player activity that matches its video source. Kind 2 pushes an
 * article-and-VOD pair to an adapter's header clicks. Kinds 4 and 5 start the AM or FM live audio
 * foreground service. `arg1` and `arg2` carry the context for each kind and are cast to fixed
 * types, so a kind paired with the wrong arguments throws `ClassCastException` when invoked. The
 * value is an `Article` for kinds 0 to 3 and a play/pause `Boolean` for kinds 4 and 5.
 */
package app.player

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.calrinia.FmLiveFragment
import com.dailymotion.player.android.sdk.e_2
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.TvVodV2
import com.dortedex.abc.presentation.views.cardinal_am.AmLiveFragment
import com.dortedex.abc.presentation.views.tv.DailymotionPlayerArticle
import com.dortedex.abc.presentation.views.tv.JwPlayerArticle
import com.dortedex.abc.presentation.views.tv.TvYTPlayerActivity
import com.dortedex.abc.services.LiveAudioAmService
import com.dortedex.abc.services.LiveAudioFmService
import messages.ReleasePlayerMessage
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Kinds 0 to 5 return `Unit`. Any other kind casts all three values to `String?`, hands them to
 * `e_2.b`, and returns its result.
 */
class ArticleNavigationHandler(val kind: Int, val arg1: Any?, val arg2: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 runs from the Dailymotion player screen. Each new pair keeps the current
                // TV VOD and swaps in the picked article.
                val vod = arg1 as ArticleTvVodPair
                val activity = arg2 as DailymotionPlayerArticle
                val article = value as Article
                val videoId = article.promoItem?.dailymotionVideo?.videoId
                val jwVideoId = article.promoItem?.jwPlayerVideo?.videoId
                // The Dailymotion id is checked first, so an article with both ids opens in
                // `DailymotionPlayerArticle`. For example, an empty Dailymotion id with JW id "x1"
                // opens `JwPlayerArticle`, and null or empty ids for both fall through to
                // `TvYTPlayerActivity`.
                val intent: Intent = if (!videoId.isNullOrEmpty()) {
                    Intent(activity, DailymotionPlayerArticle::class.java).apply {
                        // The JW and Dailymotion screens get the pair under the literal "vod_data"
                        // key, while the YouTube screen gets it under its own constant. Each key
                        // has to stay in step with what the target activity reads.
                        putExtra("vod_data", ArticleTvVodPair(article, vod.tvVod))
                    }
                } else if (!jwVideoId.isNullOrEmpty()) {
                    Intent(activity, JwPlayerArticle::class.java).apply {
                        putExtra("vod_data", ArticleTvVodPair(article, vod.tvVod))
                    }
                } else {
                    Intent(activity, TvYTPlayerActivity::class.java).apply {
                        putExtra(TvYTPlayerActivity.EXTRA_VOD_DATA, ArticleTvVodPair(article, vod.tvVod))
                    }
                }
                activity.startActivity(intent)
                // Finishing the current player removes it from the back stack, so Back does not
                // return to the previous article.
                activity.finish()
                Unit
            }
            // Kind 1 runs from the JW player screen and checks only the JW id. An article that has
            // only a Dailymotion video therefore opens in `TvYTPlayerActivity` here.
            1 -> {
                val vod = arg1 as ArticleTvVodPair
                val activity = arg2 as JwPlayerArticle
                val videoId = (value as Article).promoItem?.jwPlayerVideo?.videoId
                val intent: Intent
                if (!videoId.isNullOrEmpty()) {
                    intent = Intent(activity, JwPlayerArticle::class.java)
                    intent.putExtra("vod_data", ArticleTvVodPair(value, vod.tvVod))
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    intent = Intent(activity, TvYTPlayerActivity::class.java)
                    intent.putExtra(TvYTPlayerActivity.EXTRA_VOD_DATA, ArticleTvVodPair(value, vod.tvVod))
                    activity.startActivity(intent)
                    activity.finish()
                }
                Unit
            }
            // Kind 2 does no navigation itself. It only emits the pair on `headerClicks`, and
            // whatever subscribes to that stream decides where to go.
            2 -> {
                val tvVod = arg1 as TvVodV2
                val adapter = arg2 as TvAdapter
                adapter.headerClicks.onNext(ArticleTvVodPair(value as Article, tvVod))
                Unit
            }
            // Kind 3 behaves the same as kind 1 but is started from the YouTube screen. An article
            // without a JW id reopens `TvYTPlayerActivity` itself.
            3 -> {
                val vod = arg1 as ArticleTvVodPair
                val activity = arg2 as TvYTPlayerActivity
                val videoId = (value as Article).promoItem?.jwPlayerVideo?.videoId
                val intent: Intent
                if (!videoId.isNullOrEmpty()) {
                    intent = Intent(activity, JwPlayerArticle::class.java)
                    intent.putExtra("vod_data", ArticleTvVodPair(value, vod.tvVod))
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    intent = Intent(activity, TvYTPlayerActivity::class.java)
                    intent.putExtra(TvYTPlayerActivity.EXTRA_VOD_DATA, ArticleTvVodPair(value, vod.tvVod))
                    activity.startActivity(intent)
                    activity.finish()
                }
                Unit
            }
            // Kind 4 posts `ReleasePlayerMessage(false)` on the default `EventBus` before starting
            // the AM service. Kind 5 posts `true` instead, and that flag is the only difference
            // between the two messages.
            4 -> {
                val adapter = arg1 as AmLiveFragment
                // `element` is read when invoked, not when this handler was built, so a stream
                // stored into the ref later is still the one passed on.
                val streamHolder = arg2 as Ref.ObjectRef<*>
                EventBus.getDefault().post(ReleasePlayerMessage(false))
                val serviceIntent = Intent(adapter.requireActivity(), LiveAudioAmService::class.java)
                serviceIntent.putExtra("showName", adapter.amData?.programa?.nombre)
                // A null value throws here, since the cast is to a non-null `Boolean`.
                serviceIntent.putExtra("playOrPause", value as Boolean)
                serviceIntent.putExtra("am_streaming", streamHolder.element as Parcelable?)
                // `ContextCompat` uses `startForegroundService` on Android 8.0 and later, and
                // plain `startService` before that.
                ContextCompat.startForegroundService(adapter.requireActivity(), serviceIntent)
                Unit
            }
            // Kind 5 mirrors kind 4 with `LiveAudioFmService`. The stream goes under
            // "fm_streaming" and the show name comes from `currentData.vivo`.
            5 -> {
                val fragment = arg1 as FmLiveFragment
                val streamHolder = arg2 as Ref.ObjectRef<*>
                EventBus.getDefault().post(ReleasePlayerMessage(true))
                val serviceIntent = Intent(fragment.requireActivity(), LiveAudioFmService::class.java)
                serviceIntent.putExtra("showName", fragment.currentData?.vivo?.nombre)
                serviceIntent.putExtra("playOrPause", value as Boolean)
                serviceIntent.putExtra("fm_streaming", streamHolder.element as Parcelable?)
                ContextCompat.startForegroundService(fragment.requireActivity(), serviceIntent)
                Unit
            }
            else -> e_2.b(arg1 as String?, arg2 as String?, value as String?)
        }
    }
}
