/*
 * Fills the front-page fragment's views once a PortadaDigital arrives. Each list goes into its
 * adapter on the fragment, followed by a full notifyDataSetChanged. Both daily-news lists are
 * merged into the view model cache under the DEL_DIA key, and the editorial header is bound from
 * the first editorial article. It ends the same way PortadaErrorHandler does, by hiding loading
 * and stopping swipe-refresh.
 */
package com.dortedex.abc.presentation.views.portada_digital

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.PortadaDigital

class PortadaLoadedHandler(private val fragment: PortadaDigitalFragment) : (PortadaDigital) -> Unit {

    override fun invoke(portada: PortadaDigital) {

        fragment.noticiasDiaAdapter.run {
            items = portada.noticiasDia
            notifyDataSetChanged()
        }

        fragment.noticiasDia2Adapter.run {
            items = portada.noticiasDia2
            notifyDataSetChanged()
        }

        // A null list adds nothing, so the cached entry is noticiasDia followed by noticiasDia2;
        // for example, 3 items and null give 3 entries.
        ArrayList<ArticleContainer>().run {
            addAll(portada.noticiasDia?.asList() ?: emptyList())
            addAll(portada.noticiasDia2?.asList() ?: emptyList())
            fragment.portadaViewModel.cache.put(PortadaDigitalViewModel.SECCIONES.DEL_DIA.key(), this)
        }

        fragment.trendingAdapter.run {
            items = portada.trending
            notifyDataSetChanged()
        }

        // Only the first gallery is shown; null contents give an empty array.
        portada.galeria?.let { galeria ->
            if (galeria.isNotEmpty()) {
                fragment.galleryAdapter.run {
                    items = galeria[0].gallery?.contents ?: arrayOf()
                    notifyDataSetChanged()
                }
            }
        }

        // A new horizontal layout manager and adapter are made on every load, so the people list
        // is rebuilt rather than updated.
        fragment.binding.recycler.run {
            layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
            val peopleAdapter = ScheduleFragment()
            adapter = peopleAdapter
            peopleAdapter.items = portada.people
            peopleAdapter.notifyDataSetChanged()
        }

        // The editorial block is only filled when the first article has no type or is of type "results"
        portada.editorial?.run {
            // Title, subtitle and click handler come only from the first content item; when
            // editorial is null or empty, the previous header stays.
            if (this.isNotEmpty() && this[0].article?.type.let { it == null || it == "results" }) {
                this[0].article?.contents?.run {
                    if (this.isNotEmpty()) {
                        this[0].let { editorial ->
                            fragment.binding.titulo.text = editorial.headLine?.basic
                            fragment.binding.subtitulo.text = editorial.subHeadline?.basic
                            fragment.binding.button.setOnClickListener(ArticleClickListener(fragment, 1, editorial))
                        }
                    }
                }
            }
        }
        fragment.hideLoading()
        fragment.binding.loadingContainer.visibility = View.VISIBLE
        fragment.binding.swipeRefresh.isRefreshing = false
    }

}
