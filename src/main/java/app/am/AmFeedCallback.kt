/*
 * Routes one result to an AmLiveFragment according to the kind fixed at construction. Kind 0 opens
 * the article player for a selected article. Kind 1 turns loaded feeds into titled sections and
 * reloads the fragment's feed adapter. Any other kind stores live program data on the fragment and
 * adapter, then posts an AmDataEvent. The incoming value is cast to the type each kind expects, so
 * a value of the wrong type throws ClassCastException.
 */
package app.am

import android.content.Intent
import app.events.AmDataEvent
import com.dortedex.abc.domain.models.AmData
import com.dortedex.abc.domain.models.AmFeedSectionv2
import com.dortedex.abc.domain.models.AmFeeds
import com.dortedex.abc.presentation.views.cardinal_am.AmArticlePlayer
import com.dortedex.abc.presentation.views.cardinal_am.AmLiveFragment
import org.greenrobot.eventbus.EventBus

class AmFeedCallback(val fragment: AmLiveFragment, private val kind:Int):Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                it as ArticleSelection
                // When the fragment has no context, for example once detached, the selection is
                // dropped without starting the player.
                fragment.context?.let { context ->
                    val intent = Intent(context, AmArticlePlayer::class.java)
                    intent.putExtra(AmArticlePlayer.EXTRA_ARTICLE, it)
                    fragment.startActivity(intent)
                }
            }
            1 -> {
                it as AmFeeds
                val sections = ArrayList<AmFeedSectionv2>()

                // The first section joins the important articles with the first latest list of the
                // first main article; first() throws NoSuchElementException when either list is
                // empty.
                val important = AmFeedSectionv2("Últimos Audios",
                    it.important.articles.map { it.article } + it.main.articles.first().latest.first().map { header -> header.article })

                sections.add(important)
                val firstMorning = AmFeedSectionv2("La primera mañana",
                    it.latest?.articles?.first()?.laPrimeraManana?.map { it.article } ?: emptyList())

                sections.add(firstMorning)


                val sevenAndAHalf = AmFeedSectionv2("A la gran 7-30",
                    it.latest?.articles?.get(1)?.aLaGranSieteTreinta?.map { it.article } ?: emptyList())

                sections.add(sevenAndAHalf)

                val cardinalAM = AmFeedSectionv2("notas",
                    it.latest?.articles?.get(2)?.notas?.map { it.article } ?: emptyList())

                sections.add(cardinalAM)
                val uffPeriodis = AmFeedSectionv2("Periodísticamente",
                    it.latest?.articles?.get(3)?.periodisticamente?.map { it.article } ?: emptyList())
                sections.add(uffPeriodis)
                val section6 = ArrayList<Any>()


                // The sections are replaced wholesale and the whole list is redrawn, while the
                // header row at position 0 stays in front of them.
                fragment.feedAdapter.sections.clear()
                fragment.feedAdapter.sections.addAll(sections)
                fragment.feedAdapter.notifyDataSetChanged()
            }
            else -> {
                it as AmData
                fragment.amData = it
                // amData is kept on the fragment in every case, but the adapter and its header row
                // are only touched while the fragment is added; the event is posted either way.
                if(fragment.isAdded) {
                    fragment.feedAdapter.amData = it
                    fragment.feedAdapter.notifyItemChanged(0)
                }
                EventBus.getDefault().post(AmDataEvent())
            }
        }

    }
}
