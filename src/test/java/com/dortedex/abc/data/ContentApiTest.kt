/*
 * Reads content through the app's own component, answered by the class rule's server that every
 * test here shares. Observables are awaited with a 10-second timeout, and searches run through a
 * freshly built MainActivityViewModel. One test sets server.failing to check that the front-page
 * error reaches the EventBus and nothing is left to show.
 */
package com.dortedex.abc.data

import android.os.Looper
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.FmData
import com.dortedex.abc.domain.models.FmFeeds
import com.dortedex.abc.domain.models.FmStreaming
import com.dortedex.abc.presentation.activities.main.MainActivityViewModel
import com.dortedex.abc.presentation.activities.main.searchArticle
import com.dortedex.abc.presentation.views.portada_digital.PortadaDigitalErrorEvent
import io.reactivex.Observable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServerRule

@RunWith(RobolectricTestRunner::class)
class ContentApiTest {

    /**
     * Getters read AbcApp.instance on each access instead of caching it.
     */
    private val component get() = AbcApp.instance.appComponent
    private val api get() = component.digitalRepository().api

    /**
     * The timeout turns a source that never emits into a test failure after 10 seconds rather than
     * a hang.
     */
    private fun <T : Any> Observable<T>.first(): T = timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * Each !! fails the test with a NullPointerException if the list, article or headline is
     * missing.
     */
    private fun titles(containers: Iterable<com.dortedex.abc.domain.models.ArticleContainer>?) =
        containers!!.map { it.article!!.headLine!!.basic }

    /**
     * Each call builds a new view model, runs page 0 of the search to completion, then runs the
     * main looper's queued tasks before the result is read.
     */
    private fun search(query: String): MainActivityViewModel {
        val viewModel = component.mainViewModelFactory().create(MainActivityViewModel::class.java)
        runBlocking { viewModel.searchArticle(query, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun frontPageComesFromTheServerThroughTheCache() {
        val portada = component.digitalRepository().portadaSubject.first()
        assertEquals("El Congreso aprueba el presupuesto general para 2027", portada.noticiasDia!![0].article!!.headLine!!.basic)
        assertEquals(3, portada.trending!!.size)
        assertEquals("Espectáculos", portada.galeria!![0].gallery!!.taxonomy!!.primarySection!!.name)
    }

    @Test
    fun sectionPagesBySizeAndFromUntilTheEnd() {
        assertEquals(
            listOf("Cerro Porteño gana el clásico y es líder del torneo", "La selección convoca a 26 jugadores para los amistosos"),
            titles(api.getSeccion("/deportes", 2, 0).first())
        )
        assertEquals(2, api.getSeccion("/deportes", 2, 2).first().size)
        assertEquals(listOf("Básquet: el equipo femenino se consagra campeón"), titles(api.getSeccion("/deportes", 2, 4).first()))
        assertTrue(api.getSeccion("/deportes", 2, 6).first().isEmpty())
    }

    @Test
    fun searchFindsArticlesWhateverTheAccents() {
        // The query has no accents yet matches "clásico"; the hit's link then fetches the same
        // article on its own.
        val items = search("clasico torneo").searchResult.value!!.items!!
        assertEquals(listOf("Cerro Porteño gana el clásico y es líder del torneo"), items.map { it.title })
        assertEquals(
            "Cerro Porteño gana el clásico y es líder del torneo",
            api.getSingleArticle(items[0].link!!).first().article!!.headLine!!.basic
        )
    }

    @Test
    fun searchWithoutMatchesGivesNoItemsAndAnEmptyQueryGivesNoResult() {
        // No match leaves an empty item list, while a blank query leaves no result at all.
        assertTrue(search("criquet").searchResult.value!!.items!!.isEmpty())
        assertNull(search(" ").searchResult.value)
    }

    @Test
    fun amFmAndTvDataComeBack() {
        // Both fetches are started before the subjects are read.
        val am = component.amRepository().apply { fetchData(); fetchFeed() }
        assertEquals("A la gran 7:30", am.dataSubject.first().programa!!.nombre)
        assertEquals(3, am.dataSubject.first().grilla.lunes.size)
        assertEquals("El dólar cierra la semana en baja", am.feedsSubject.first().important.articles[1].article.headLine!!.basic)

        val fm = component.mainViewModelFactory().fmRepository
        assertEquals("La tarde es nuestra", (fm.getFmData().first() as FmData).vivo!!.nombre)
        assertEquals(3, ((fm.getFmFeed().first() as List<*>)[1] as FmFeeds).articles.size)
        // The streaming address points back at the test server's URL.
        assertTrue((fm.getFmStreaming().first() as FmStreaming).url.startsWith(server.url))

        val tv = component.tvStreamingRepositoryProvider.get()
        assertEquals("jwplayer", tv.tvStreamingSubject.first().service)
        assertEquals("ABC Noticias Mediodía", tv.api.getGrillaTv().first().grilla!![0].lunes!!.p2!!.descripcion)
        assertEquals(2, tv.api.getPortadaTv().first().main!!.articles!!.size)
        assertEquals("La tarde en ABC", tv.api.getVivoTv().first().proximoPrograma.descripcion)
    }

    @Test
    fun weatherAndQuotesComeBack() {
        val api = component.mainViewModelFactory().mainRepository.api
        assertEquals("Dólar", api.getCotizaciones().first()[0].moneda)
        val clima = api.getClima().first()
        assertEquals("Asunción", clima.ciudad)
        assertEquals(4, clima.pronostico!!.size)
    }

    /**
     * The latch opens on the first PortadaDigitalErrorEvent posted to the default EventBus.
     */
    class ErrorEvents {
        val latch = CountDownLatch(1)

        @Subscribe
        fun on(event: PortadaDigitalErrorEvent) = latch.countDown()
    }

    @Test
    fun aServerErrorPostsTheFrontPageErrorAndDropsTheSearch() {
        // The finally block clears failing again because every test of the class shares this
        // server.
        server.failing = true
        try {
            val events = ErrorEvents().also { EventBus.getDefault().register(it) }
            // Only obtaining the repository precedes the wait; the error event must arrive within
            // 10 seconds, after which neither the front page nor a search has a value.
            component.digitalRepository()
            assertTrue(events.latch.await(10, TimeUnit.SECONDS))
            assertNull(component.digitalRepository().portadaSubject.value)
            assertNull(search("clasico").searchResult.value)
        } finally {
            server.failing = false
        }
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
