/*
 * Success callback for the sports front-page fetch. It flattens the response's sections into one
 * article list and sends that list to three places: the fragment's adapter, the view model's
 * section cache and the gallery carousel. In each titled block with a non-null article list, the
 * first article is flagged as a header and carries the section title. The horizontal list is
 * appended with no header. The fragment's dataLoaded flag is set before any of this work.
 */
package com.dortedex.abc.presentation.views.portada_digital.portada_curadas

import android.view.View
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.PortadaDeportes
import com.dortedex.abc.presentation.views.portada_digital.PortadaDigitalViewModel
import logging.AppLogger
import utils.Utils

internal class FetchDataDeportesSuccess(private val fragment: PortadaCuradaFragment) : Function1<PortadaDeportes, Unit> {
    override fun invoke(deportes: PortadaDeportes) {
        // Set before any adapter work, so the flag is true even when every section in the response
        // is null or empty.
        fragment.dataLoaded = true
        Utils.hideLoading()
        // The first article of each section is marked as the section header
        val allArticles = ArrayList<ArticleContainer>().apply {
            deportes.destacados?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    // Only the highlights header gets an empty title; every other section's header
                    // takes it.sectionTitle.
                    articles.firstOrNull()?.sectionTitle = ""
                    // firstOrNull makes the header steps do nothing on an empty list, and this
                    // check then skips the add; a section of 3 articles adds 3 items, only the
                    // first flagged.
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }
            // Block order here sets display order: destacados, primeraDivision, motor, intermedia,
            // internacioales, polideportivo, then listaHorizontal.
            deportes.primeraDivision?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    articles.firstOrNull()?.sectionTitle = it.sectionTitle
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }
            deportes.motor?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    articles.firstOrNull()?.sectionTitle = it.sectionTitle
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }
            deportes.intermedia?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    articles.firstOrNull()?.sectionTitle = it.sectionTitle
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }
            deportes.internacioales?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    articles.firstOrNull()?.sectionTitle = it.sectionTitle
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }
            deportes.polideportivo?.also {
                it.articles?.also { articles ->
                    articles.firstOrNull()?.setHeader(true)
                    articles.firstOrNull()?.sectionTitle = it.sectionTitle
                    if (articles.isNotEmpty()) {
                        addAll(articles)

                    }
                }
            }

            // No header flag or title is set here, so these items run on directly after the last
            // section's articles.
            deportes.listaHorizontal?.articles?.also {
                if (it.isNotEmpty()) {
                    addAll(it)
                }
            }


        }
        // Appends to the adapter's existing items rather than replacing them, so a repeated call
        // adds the same articles again.
        fragment.adapter.items.addAll(allArticles)
        // The same list instance is cached under the sports key, replacing any earlier entry for
        // that key.
        fragment.portadaViewModel.seccionesMap[PortadaDigitalViewModel.SECCIONES.DEPORTES.getKey()] = allArticles
        fragment.adapter.seccion = PortadaDigitalViewModel.SECCIONES.DEPORTES
        // Full refresh, issued only after both the items and the section have been set.
        fragment.adapter.notifyDataSetChanged()

        // The carousel is made visible only when galerias is non-null; a null gallery or null
        // contents still shows it, holding an empty array.
        deportes.galerias?.also {
            val galleries = it.getGallery()?.getContents() ?: emptyArray()
            fragment.galleryAdapter.setContents(galleries)
            fragment.galleryAdapter.notifyDataSetChanged()
            fragment.galeriaRecyclerContainer.visibility = View.VISIBLE
        }

        // Logs the whole response through its string form at debug level.
        AppLogger.debug("$deportes")
    }
}
