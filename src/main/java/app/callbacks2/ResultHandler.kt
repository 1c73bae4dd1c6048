/*
 * Sends one callback argument to one of many handlers, chosen by kind, and each handler casts
 * target and the argument to the types its branch expects. The branches fill seven-day schedule
 * pagers, compare an incoming article with the one on screen, show or hide an activity's app bar
 * and footer, and forward values into reactive streams. Others save responses to a cache, open or
 * restart screens and report the outcome of ending a session. The comparison branches return a
 * Boolean, a few others return a lookup or a string, and the rest return Unit or whatever their
 * last call yields. A target and kind that do not belong together fail with ClassCastException at
 * the first cast.
 */
package app.callbacks2

import app.am.AmScheduleFragment
import app.am.ArticleSelection
import app.am.FeedAdapter
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.webview.q_2
import com.google.firebase.auth.AuthResult
import com.google.gson.Gson
import com.dortedex.abc.domain.models.AmData
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.FmData
import com.dortedex.abc.domain.models.LocalCache
import com.dortedex.abc.domain.models.StreamingTV
import com.dortedex.abc.domain.models.TvData
import com.dortedex.abc.presentation.utils.TabPagerAdapter
import com.dortedex.abc.presentation.views.cardinal_am.AmArticlePlayer
import com.dortedex.abc.presentation.views.cardinal_fm.FmArticleActivity
import com.dortedex.abc.presentation.views.impreso_visor.VisorImpresoActivity
import com.dortedex.abc.presentation.views.portada_digital.internas.DigitalArticleActivity
import com.dortedex.abc.presentation.views.preferences.UserPreferencesActivity
import com.dortedex.abc.presentation.views.search.SearchFragment
import app.calrinia.FmScheduleFragment
import app.impreso.EdicionImpresaViewModel
import io.realm.Realm
import java.util.Calendar
import java.util.Date
import logging.AppLogger
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import app.player.TvScheduleFragment
import app.player.TvScheduleDayFragment
import com.dortedex.abc.domain.models.ProgramaTv
import com.dortedex.abc.domain.models.ProgramaTvDia
import app.portada.ContentUpdatedEvent
import app.portada.Section
import app.repository.CoverRepository
import app.repository.TvStreamingRepository
import app.piano.MessageDialogFragment as ScheduleFragment
import app.player.ThrowableConsumer as ErrorConsumer
import segments.Segment
import app.core.types.Failure
import app.core.types.Result2

class ResultHandler(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Builds a kind-15 handler that passes each throwable to the consumer. The segment is not
     * kept.
     */
    constructor(consumer: ErrorConsumer, segment: Segment) : this(consumer, 15)

    /**
     * Each branch reads target and p0 only through casts, so kind alone decides what both must be.
     * Any kind not listed falls to the else branch, which expects two strings.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        17 -> run {
            // The result is true only when the container's article has a URL equal to the
            // activity's current article URL. A missing container URL gives false, and a missing
            // activity article compares against null and also gives false.
            val activity = target as DigitalArticleActivity
            val container = p0 as ArticleContainer
            container.article?.url?.let { url -> url == activity.article?.url } ?: false
        }
        16 -> run {
            val activity = target as VisorImpresoActivity
            val boolean = p0 as Boolean
            val binding
                    = activity.binding
            val viewPager = binding.pager
            val footer = binding.footer
            val llMain = binding.appBar
            // True brings back the app bar and footer and lets the pager swipe. False hides both,
            // hides the overlay and locks the pager on its current page.
            if (boolean) {
                llMain.setVisibility(View.VISIBLE)
                footer.setVisibility(View.VISIBLE)
                viewPager.setSwipePagingEnabled(true)
            } else {
                llMain.setVisibility(View.GONE)
                footer.setVisibility(View.GONE)
                activity.hideOverlay()

                viewPager.setSwipePagingEnabled(false)
            }
        }
        15 -> run {
            val consumer = target as ErrorConsumer
            val throwable = p0 as Throwable
            // The consumer is handed the received throwable.
            consumer.accept(throwable)
            Unit
        }
        14 -> run {
            val viewModel = target as EdicionImpresaViewModel
            val list = p0 as List<*>
            // Posts the loaded list, tagged ITEMS_LOADED, to the view model's subject so its
            // observers receive it.
            viewModel.subject.onNext(Pair(EdicionImpresaViewModel.ITEMS_LOADED, list))
        }
        13 -> run {
            val fragment = target as FmScheduleFragment
            val data = p0 as FmData
            val fragmentManager = fragment.childFragmentManager
            val domingo = FmScheduleFragment.newInstance(data.grilla.domingo)
            val lunes = FmScheduleFragment.newInstance(data.grilla.lunes)
            val martes = FmScheduleFragment.newInstance(data.grilla.martes)
            val miercoles = FmScheduleFragment.newInstance(data.grilla.miercoles)
            val jueves = FmScheduleFragment.newInstance(data.grilla.jueves)
            val viernes = FmScheduleFragment.newInstance(data.grilla.viernes)
            val sabado =
                FmScheduleFragment.newInstance(data.grilla.sabado)
            val fragmentArr: Array<ScheduleFragment> = arrayOf(domingo, lunes, martes, miercoles, jueves, viernes, sabado)
            val strArr: Array<String> =
                arrayOf("Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado")
            val adapter =
                TabPagerAdapter(

                    fragmentManager,
                    fragmentArr,
                    strArr
                )
            val binding = fragment.binding
            binding.viewPager.setAdapter(adapter)
            // The pages run Sunday to Saturday, so their index is Calendar.DAY_OF_WEEK minus one.
            // On a Wednesday DAY_OF_WEEK is 4, and the pager opens on index 3, Miércoles.
            binding.viewPager.setCurrentItem(Calendar.getInstance().get(7) - 1, true)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            binding.viewPager.setCurrentItem(calendar.get(7) - 1)
        }
        12 -> run {
            val activity = target as FmArticleActivity
            val article = p0 as Article

            // The ids are compared case-sensitively. The result is false whenever they differ only
            // in letter case.
            article.id.equals(activity.currentArticle?.id, false)
        }
        // Builds the same Sunday-first pager as kind 13 from the AM schedule, and the current day
        // of the week again picks the starting tab.
        11 -> run {
            val fragment = target as AmScheduleFragment
            val data = p0 as AmData
            val fragmentManager = fragment.childFragmentManager
            val domingo = AmScheduleFragment.newInstance(data.grilla.domingo)
            val lunes = AmScheduleFragment.newInstance(data.grilla.lunes)
            val martes = AmScheduleFragment.newInstance(data.grilla.martes)
            val miercoles = AmScheduleFragment.newInstance(data.grilla.miercoles)
            val jueves = AmScheduleFragment.newInstance(data.grilla.jueves)
            val viernes = AmScheduleFragment.newInstance(data.grilla.viernes)
            val sabado =
                AmScheduleFragment.newInstance(data.grilla.sabado)
            val fragmentArr: Array<ScheduleFragment> = arrayOf(domingo, lunes, martes, miercoles, jueves, viernes, sabado)
            val strArr: Array<String> =
                arrayOf(
                    "Domingo",
                    "Lunes",
                    "Martes",
                    "Miércoles",
                    "Jueves",
                    "Viernes",
                    "Sábado"
                )
            val tabPagerAdapter =
                TabPagerAdapter(
                    fragmentManager,
                    fragmentArr,
                    strArr
                )
            val binding = fragment.binding
            binding.viewPager.setAdapter(tabPagerAdapter)
            binding.viewPager.setCurrentItem(Calendar.getInstance().get(7) - 1, true)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        10 -> run {
            val adapter = target as FeedAdapter
            val articleSelection = p0 as ArticleSelection
            // Pushes the selection onto the adapter's playRequests stream for its subscribers.
            adapter.playRequests.onNext(articleSelection)
        }
        9 -> run {
            val player = target as AmArticlePlayer
            val articleSelection = p0 as ArticleSelection
            // Replaces this player with a new instance for the new selection. The web view is
            // destroyed before the new activity starts, and the current activity then finishes,
            // which removes it from the back stack.
            val i = Intent(player, AmArticlePlayer::class.java)
            player.binding.webView.destroy()
            i.putExtra(AmArticlePlayer.article_selected, articleSelection)
            player.startActivity(i)
            player.finish()
        }
        8 -> run {
            val groups = target as MatchGroupCollection
            val i = p0 as Int
            // A group that took no part in the match gives null.
            groups[i]
        }
        7 -> run {
            // Returns a placeholder when the element is the collection itself, so turning a
            // collection that contains itself into text does not recurse forever.
            if (p0 === (target as AbstractCollection<*>)) "(this Collection)" else p0.toString()
        }
        6 -> run {
            val repository = target as TvStreamingRepository
            val streamingTV = p0 as StreamingTV
            AppLogger.info("API respondió - Streaming recibido desde API: service=" + streamingTV.service + ", url=" + streamingTV.url)
            val json = Gson().toJson(streamingTV, StreamingTV::class.java)
            // Holding the repository's lock means two responses handled here cannot run their
            // cache transactions at the same time.
            synchronized(repository) {
                AppLogger.info("Guardando streaming en caché Realm")
                val realmSession = Realm.getDefaultInstance()
                val localCache = LocalCache()
                realmSession.beginTransaction()
                try {
                    // The JSON is stored under the fixed key tv_streaming, and copyToRealmOrUpdate
                    // writes it inside the open transaction.
                    localCache.tvStreaming = json
                    localCache.key = "tv_streaming"
                    realmSession.copyToRealmOrUpdate(localCache)
                    realmSession.commitTransaction()
                    AppLogger.info("Streaming guardado en caché exitosamente")
                    // Reloading only after the commit makes the repository read back what was just
                    // stored.
                    repository.loadTvStreamingFromCache()
                } catch (e: Exception) {
                    AppLogger.error(e, "Error persisting TV streaming")
                    // On any failure the transaction is cancelled so nothing partial is saved, and
                    // the finally block closes the Realm instance on every path.
                    realmSession.cancelTransaction()
                } finally {
                    realmSession.close()
                }
            }
            Unit
        }
        5 -> run {
            val function0 = target as Function0<*>
            val authResult = p0 as AuthResult
            // The auth result is never read, so a successful sign-in alone triggers the stored
            // callback.
            function0.invoke()
            Unit
        }
        4 -> {
            val repository = target as CoverRepository
            val responseBody = p0 as ResponseBody
            // use closes the body even if saving throws, and string() reads the whole body. The
            // update event is posted only after the cover is saved, so subscribers see the stored
            // content.
            responseBody.use { body ->
                val responseBodyToString = body.string()
                repository.savePortada(responseBodyToString)
                EventBus.getDefault().post(ContentUpdatedEvent())
            }
            Unit
        }
        3 -> run {
            val webViewHandler = target as q_2
            val aBoolean = p0 as Boolean
            // Passes the handler and the flag to the static q_2.a and returns its result.
            q_2.a(webViewHandler, aBoolean)
        }
        2 -> run { // Callback for the TV schedule feed.
            val fragment = target as TvScheduleFragment
            val grilla = (p0 as TvData).grilla
            // A null grid leaves the pager untouched. Only the first grid entry is used, and each
            // of its seven days must be non-null, or the !! throws.
            if (grilla != null) {
                val lunes = TvScheduleFragment.newProgramListFragment(TvScheduleFragment.collectPrograms(grilla.get(0).lunes!!))
                val martes = TvScheduleFragment.newProgramListFragment(TvScheduleFragment.collectPrograms(grilla.get(0).martes!!))
                val miercoles = TvScheduleFragment.newProgramListFragment(TvScheduleFragment.collectPrograms(grilla.get(0).miercoles!!))
                val jueves = TvScheduleFragment.newProgramListFragment(TvScheduleFragment.collectPrograms(grilla.get(0).jueves!!))
                val viernes = TvScheduleFragment.newProgramListFragment(TvScheduleFragment.collectPrograms(grilla.get(0).viernes!!))
                val sabado = TvScheduleFragment.newProgramListFragment(TvScheduleFragment.collectPrograms(grilla.get(0).sabado!!))
                val domingo = TvScheduleFragment.newProgramListFragment(TvScheduleFragment.collectPrograms(grilla.get(0).domingo!!))
                val childFragmentManager = fragment.childFragmentManager
                if (childFragmentManager != null) {
                    // The pages run Monday to Sunday. On Sunday, DAY_OF_WEEK is 1 and the start
                    // index is (1+5)%7 = 6, Domingo. On Monday, DAY_OF_WEEK is 2 and the index is
                    // 0.
                    val fragmentArr: Array<ScheduleFragment> = arrayOf(lunes, martes, miercoles, jueves, viernes, sabado, domingo)
                    val strArr: Array<String> = arrayOf("Lunes",
                        "Martes",
                        "Miercoles",
                        "Jueves",
                        "Viernes",
                        "Sabado",
                        "Domingo"
                    )
                    val tabPagerAdapter = TabPagerAdapter(
                        childFragmentManager,
                        fragmentArr,
                        strArr
                    )
                    val binding = fragment.binding

                    binding!!.viewPager.setAdapter(tabPagerAdapter)
                    // Tabs start on Monday, while Calendar.DAY_OF_WEEK starts on Sunday (1)
                    binding.viewPager.setCurrentItem((Calendar.getInstance().get(7) + 5) % 7, true)
                    binding.tabLayout.setupWithViewPager(binding.viewPager)
                }
            }
            Unit
        }
        1 -> run {
            val fragment = target as SearchFragment
            val container = p0 as ArticleContainer
            // Opens the chosen article in the digital article screen under the DEL_DIA section.
            // With NEW_TASK and CLEAR_TOP, an instance of that screen already in the task is
            // brought forward and the activities above it are closed.
            val intent = Intent(fragment.getContext(), DigitalArticleActivity::class.java)
            intent.putExtra("article", container.article)
            intent.putExtra("seccion", Section.DEL_DIA)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(intent)
        }
        0 -> run {
            val activity = target as UserPreferencesActivity
            val result = p0 as Result2<Any?>
            val value = result.value
            // Any value other than a Failure counts as success and shows the session-ended toast.
            // When exceptionOrNull finds a throwable in the value, that throwable is logged and
            // shown in a long toast.
            if (value !is Failure) {
                Toast.makeText(activity, "Sesión finalizada", Toast.LENGTH_LONG).show()
            }
            Result2.exceptionOrNull(value)?.let { th ->
                AppLogger.error(th)
                Toast.makeText(activity, "We've got error: ${th.message}", Toast.LENGTH_LONG).show()
            }
            Unit
        }
        else -> {
            // Joins the target and argument strings and passes the result to e_2.a with the fixed
            // tag dm_android_sdk.
            e_2.a((target as String) + (p0 as String), "dm_android_sdk")
        }
    }
}

/** The TV schedule's day pages under the names this handler calls. */
private fun TvScheduleFragment.Companion.newProgramListFragment(list: ArrayList<ProgramaTv?>): TvScheduleDayFragment =
    newDayFragment(list)

/**
 * Builds one day's program list for the day pages made in kind 2.
 */
private fun TvScheduleFragment.Companion.collectPrograms(dia: ProgramaTvDia): ArrayList<ProgramaTv?> = buildProgramList(dia)
