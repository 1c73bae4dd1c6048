/*
 * Success callback for the shows front-page fetch, built like the sports handler. It joins
 * highlights, the horizontal list, reviews and videos into one list, in that order, then caches
 * the list in the view model and appends it to the adapter. Here the horizontal list sits right
 * after the highlights, ahead of the titled sections. The gallery carousel is filled and shown
 * only when the response carries galerias.
 */
package com.dortedex.abc.presentation.views.portada_digital.portada_curadas

import android.view.View
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.PortadaEspectaculos
import com.dortedex.abc.presentation.views.portada_digital.PortadaDigitalViewModel
import utils.Utils

internal class FetchEspectaculosSuccess(private val fragment: PortadaCuradaFragment) : Function1<PortadaEspectaculos, Unit> {
    override fun invoke(espectaculos: PortadaEspectaculos) {
        fragment.dataLoaded = true
        Utils.hideLoading()
        // The first article of each section is marked as the section header
        val allArticles = ArrayList<ArticleContainer>().apply {
            espectaculos.destacados?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    // The highlights header takes an empty title, while the resena and videos
                    // headers take their own section titles.
                    articles.firstOrNull()?.sectionTitle = ""
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }

            // These items get no header flag, so they run on from the highlights block until the
            // reviews header.
            espectaculos.listaHorizontal?.articles?.also {
                if (it.isNotEmpty()) {
                    addAll(it)
                }
            }
            espectaculos.resena?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    articles.firstOrNull()?.sectionTitle = it.sectionTitle
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }
            espectaculos.videos?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    articles.firstOrNull()?.sectionTitle = it.sectionTitle
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }
        }
        // The list is cached before the adapter is updated, the reverse of the sports handler's
        // order; the same list instance goes to both places.
        fragment.portadaViewModel.seccionesMap[PortadaDigitalViewModel.SECCIONES.ESPECTACULOS.getKey()] = allArticles
        // Appends to whatever the adapter already holds, so a repeated call duplicates the
        // articles.
        fragment.adapter.items.addAll(allArticles)
        fragment.adapter.seccion = PortadaDigitalViewModel.SECCIONES.ESPECTACULOS
        fragment.adapter.notifyDataSetChanged()

        espectaculos.galerias?.also {
            // Falls back to an empty array when getGallery() or getContents() returns null, and
            // the container is still made visible.
            val galleries = it.getGallery()?.getContents() ?: emptyArray()
            fragment.galleryAdapter.setContents(galleries)
            fragment.galleryAdapter.notifyDataSetChanged()
            fragment.galeriaRecyclerContainer.visibility = View.VISIBLE
        }
    }
}
