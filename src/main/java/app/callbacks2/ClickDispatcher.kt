/*
 * Routes taps from many screens through one View.OnClickListener: the integer kind picks a branch
 * of onClick, and target and payload are cast to the types that branch expects, so a listener
 * built with a mismatched pair fails at its cast on the first click. Most branches push a value
 * into a subject owned by an adapter, flip a playing flag and its icon, or build an Intent and
 * start an activity. Kinds 0 through 10 have their own branches. Any other kind, including the 11
 * fixed by the secondary constructor, opens the Dailymotion player. No state is kept between
 * clicks beyond what the branches write back into their targets.
 */
package app.callbacks2

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.am.FeedAdapter
import app.am.FeedViewHolder
import app.content.blocks.DailymotionViewHolder
import app.logging.ErrorLogger
import consumers.ResultConsumer as RxConsumer
import app.calrinia.FmFeedAdapter
import app.core.types.Failure
import app.core.types.Result2
import app.calrinia.FmFeedViewHolder
import app.calrinia.StackedNewsAdapter
import app.impreso.EdicionImpresaAdapter
import app.logging.AppLogger
import app.pianoid.AuthRequest
import app.pianoid.PianoIdSdk
import app.player.ArticleTvVodPair
import app.portada.LoadMoreViewHolder
import app.portada.PortadaDigitalAdapter
import app.portada.PortadaDigitalFragment
import app.secciones.SeccionAdapter
import app.tasks.ClientTask
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.ArticleFmClick
import com.dortedex.abc.domain.models.ContentContainer
import com.dortedex.abc.domain.models.DailymotionVideo
import com.dortedex.abc.domain.models.EdicionImpresa
import com.dortedex.abc.domain.models.HeadLine
import com.dortedex.abc.domain.models.Items
import com.dortedex.abc.domain.models.PromoItemContainer
import com.dortedex.abc.domain.models.TvVodV2
import com.dortedex.abc.presentation.views.cardinal_fm.FmArticleActivity
import com.dortedex.abc.presentation.views.portada_digital.internas.EditorialActivity
import com.dortedex.abc.presentation.views.preferences.PreferencesDefaults
import com.dortedex.abc.presentation.views.preferences.UserPreferencesActivity
import com.dortedex.abc.presentation.views.search.SearchAdapter
import com.dortedex.abc.presentation.views.search.SearchItemClickListener
import com.dortedex.abc.presentation.views.tv.DailymotionPlayerArticle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

// Click listener shared by several screens; `kind` selects which action runs,
// `target` and `payload` carry the objects that action works on.
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Fixes kind at 11, so every click from a listener built this way reaches the else branch of
     * onClick.
     */
    constructor(
        holder: DailymotionViewHolder,
        target: ContentContainer,
        payload: Context?
    ) : this(11, target, payload)
    
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0: target is the preferences screen and payload is its current Piano token,
                // which may be null.
                val activity = target as UserPreferencesActivity
                val mPianoToken = payload as String?
                try {
                    val pianoIdButton = activity.binding.initLogin
                    val logInLabel = PreferencesDefaults.LABEL_PIANO_LOG_IN
                    // The button's own text holds the login state: while it reads the log-in
                    // label, a tap starts login; otherwise it signs out.
                    if (pianoIdButton.text == logInLabel) {
                        if (PianoIdSdk.client == null) {
                            // This is thrown inside the try, so it ends up only as a log line from
                            // the catch below.
                            throw IllegalStateException("Piano ID SDK is not initialized! Make sure that you initialize it via init()")
                        }
                        activity.loginResultLauncher
                            .launch(
                                AuthRequest()
                            )
                    } else {
                        // The stored token is cleared before the sign-out request is sent, but the
                        // request still uses the token captured earlier in mPianoToken.
                        activity.updatePianoToken(null)
                        val signOutCallback = ResultHandler(activity, 0)
                        val client = PianoIdSdk.client
                        if (client != null) {
                            // When no token was passed, the literal "tmp" goes in its place.
                            client.execute(
                                ClientTask(client, if (mPianoToken != null) mPianoToken else "tmp", signOutCallback, 1)
                            )
                        } else {
                            // Without a client, the callback still runs with a Failure result, so
                            // the sign-out path gets an outcome either way.
                            signOutCallback.invoke(
                                Result2<Any>(Failure(
                                    IllegalStateException("Piano ID SDK is not initialized! Make sure that you initialize it via init()")
                                ))
                            )
                        }
                        // The label is reset whether or not a client existed, so the next tap
                        // takes the login branch.
                        activity.binding.initLogin.text = logInLabel
                    }

                } catch (e: Exception) {
                    AppLogger.e("Error " + e)
                }

            }
            1 -> {
                // Kind 1 resolves a search result to a full article by its link; nothing happens
                // when the link is null or the adapter has no listener.
                val items = target as Items
                val sa = payload as SearchAdapter

                val url: String? = items.link
                if (url != null){
                    val listener: SearchItemClickListener? = sa.itemClickListener
                    if (listener != null) {
                        val fragment = listener.fragment
                        // The article is fetched on the io scheduler and delivered on the main
                        // thread; success goes to the fragment's handler and errors go only to a
                        // logger.
                        val disposable: Disposable = fragment.mainActivityViewModel.repository.api
                            .getSingleArticle(url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                RxConsumer(ResultHandler(fragment, 1), 0),
                                RxConsumer(ErrorLogger(0), 1)
                            )
                        // The subscription is kept in the fragment's disposables so it can be
                        // released together with the fragment.
                        fragment.disposables.addAll(disposable)
                        fragment.mainActivityViewModel.repository.api.getSingleArticle(url)
                    }
                }

            }
            2 -> {
                val adapter = target as FeedAdapter
                val holder = payload as FeedViewHolder
                // Kind 2 toggles playback: adapter.playing is flipped and its new value is pushed
                // to articleRequests, while the icon shows pause during play and the yellow play
                // icon when stopped. A null playIcon skips only the icon update.
                val subj = adapter.articleRequests

                if (adapter.playing) {
                    adapter.playing = false
                    holder.playIcon?.setImageResource(R.drawable.ic_play_icon_yellow)
                    subj.onNext(false)
                } else {
                    adapter.playing = true
                    holder.playIcon?.setImageResource(R.drawable.ic_pause)
                    subj.onNext(true)
                }


            }
            3 -> {
                val activity = target as FmArticleActivity
                val article = payload as Article

                // Kind 3 shares the article as plain text, with the URL as the body and the
                // headline as the title; a null chooser title leaves the system default.
                val shareIntent: Intent = Intent()
                shareIntent.setAction(Intent.ACTION_SEND)
                AppLogger.d(article.url)
                shareIntent.putExtra(Intent.EXTRA_TEXT, article.url)
                shareIntent.putExtra(Intent.EXTRA_TITLE, article.headLine?.basic)
                shareIntent.setType("text/plain")
                activity.startActivity(Intent.createChooser(shareIntent, null))


            }
            4 -> {
                val fmfa = target as FmFeedAdapter
                val mfmfvh = payload as FmFeedViewHolder
                // Kind 4 follows kind 2, but refreshPlaying runs right after the flag changes and
                // before the icon and the subject are updated.
                val subj = fmfa.playClicks
                if (fmfa.playing) {
                    fmfa.playing = false
                    fmfa.refreshPlaying()
                    mfmfvh.playIcon?.setImageResource(R.drawable.ic_play_icon_yellow)
                    subj.onNext(false)
                } else {
                    fmfa.playing = true
                    fmfa.refreshPlaying()
                    mfmfvh.playIcon?.setImageResource(R.drawable.ic_pause)
                    subj.onNext(true)
                }


            }
            5 -> {
                val fmfa = target as FmFeedAdapter
                val article = payload as Article
                // Kind 5 emits the tapped article together with the adapter's current item list.
                val subj = fmfa.articleClicks
                val items = fmfa.items
                subj.onNext(ArticleFmClick(article, items))


            }
            6 -> {
                val snAdapter = target as StackedNewsAdapter
                val article = payload as Article
                // Kind 6 opens the article screen directly and passes the adapter's whole item
                // list as related articles.
                val intent = Intent(snAdapter.activity, FmArticleActivity::class.java)
                intent.putExtra("article", article)
                intent.putExtra("related_articles", snAdapter.items)
                snAdapter.activity?.startActivity(intent)



            }
            7 -> {
                val adapter = target as EdicionImpresaAdapter
                val periodico = payload as EdicionImpresa

                // Kind 7 forwards the tapped print edition to whoever observes clickSubject.
                adapter.clickSubject.onNext(
                    periodico
                )

            }
            8 -> {
                val hashMap = target as HashMap<String?, *>
                val adapter = payload as SeccionAdapter

                // Kind 8: the page count goes through toString, so it parses whether it is stored
                // as a number or as text. For example, paginas 24 and folder X emit Pair("X", 24).
                // A missing or non-numeric value throws NumberFormatException.
                val numPaginas = Integer.valueOf(
                    hashMap["paginas"].toString()
                )
                adapter.subject.onNext(
                    Pair(
                        hashMap["folder"] as String,
                        numPaginas
                    )
                )


            }
            9 -> {
                val portadaDigitalFragment = target as PortadaDigitalFragment
                val article = payload as ContentContainer

                // Kind 9: a fragment that is no longer attached has no context, so the tap is
                // ignored.
                val context = portadaDigitalFragment.context
                if (context != null) {
                    val intent = Intent(
                        context,
                        EditorialActivity::class.java
                    )
                    intent.putExtra("article", article)
                    portadaDigitalFragment.startActivity(intent)
                }



            }
            10 -> {
                val pda = target as PortadaDigitalAdapter
                val recyclerHolder = payload as RecyclerView.ViewHolder

                // Kind 10 requests the next page, then swaps the load-more button for the progress
                // bar; the holder must be a LoadMoreViewHolder or the cast throws.
                pda.subject.onNext(true)
                (recyclerHolder as LoadMoreViewHolder).loadMoreButton.visibility = View.GONE
                // recyclerHolder is smart-cast by the line above, which is why progressBar is
                // reachable here.
                recyclerHolder.progressBar.visibility = View.VISIBLE


            }
            else -> {
                val container = target as ContentContainer
                val videoId = container.videoId
                // This default branch covers kind 11 and any other unlisted value. An absent or
                // empty videoId, or a null context, only logs and opens nothing.
                if (videoId.isNullOrEmpty()) {
                    AppLogger.e("playDailymotionVideo: Missing videoId")
                } else {
                    val context = payload as Context?
                    if (context == null) {
                        AppLogger.e("playDailymotionVideo: context is null")
                    } else {
                        val content = container.content
                        // The player id is taken from the embed URL in the content, with a fixed fallback.
                        val playerId = if (!content.isNullOrEmpty()) {
                            // Group 1 is everything between /player/ and ?video=, so
                            // .../player/abc123?video=xyz gives abc123; content with no match
                            // yields null and the fallback is used.
                            Regex("""/player/([^?]+)\?video=""").find(content)
                                ?.groups?.get(1)?.value
                        } else null
                        AppLogger.d("playDailymotionVideo: Opening player with videoId=$videoId, playerId=${playerId ?: "x1j99g"}")

                        // The player receives a minimal Article titled Video, whose promo item
                        // carries the video id, the player id and the raw content.
                        val article = Article().apply {
                            headLine = HeadLine().apply { basic = "Video" }
                            promoItem = PromoItemContainer().apply {
                                dailymotionVideo = DailymotionVideo().apply {
                                    this.videoId = videoId
                                    this.playerIdAndroid = if (playerId != null) playerId else "x1j99g"
                                    this.content = content
                                }
                            }
                        }

                        // The paired TvVodV2 has the same title and an empty article list.
                        val tvVod = TvVodV2().apply {
                            title = "Video"
                            articles = mutableListOf()
                        }

                        val videoData = ArticleTvVodPair(article, tvVod)
                        val intent = Intent(context, DailymotionPlayerArticle::class.java)
                        // The article and the TvVodV2 travel together as one ArticleTvVodPair
                        // extra under vod_data.
                        intent.putExtra("vod_data", videoData)
                        intent.putExtra("logo_type", "abc_color")

                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
