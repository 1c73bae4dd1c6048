/*
 * Receives the result of a front-page load and applies it to the fragment. Type 0 treats the
 * argument as PortadaDigital, fills the featured, day, trending, gallery and people lists and the
 * editorial block, caches the day's articles, then hides loading, shows the content and stops the
 * refresh spinner. Any other type treats the argument as an error, logs it, hides loading and
 * stops the spinner. The fragment's binding, adapters and view model must already be set up.
 */
package app.portada

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.ClickDispatcher
import app.piano.MessageDialogFragment
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.ContentContainer
import com.dortedex.abc.domain.models.PortadaDigital
import hf.AppLogger

/**
 * Data Callback for Portada Digital
 */
class PortadaDataCallback(val fragment: PortadaDigitalFragment, val type: Int) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(p1: kotlin.Any) {
        when(type) {
            0 -> {
                val portadaDigital = p1 as PortadaDigital

                fragment.featuredAdapter.containers = portadaDigital.noticiasDia
                fragment.featuredAdapter.notifyDataSetChanged()

                fragment.dayDigitalAdapter.containers = portadaDigital.noticiasDia2
                fragment.dayDigitalAdapter.notifyDataSetChanged()

                // Concatenates noticiasDia then noticiasDia2, and a null array adds nothing. For
                // example, 3 and 4 items give a 7-item "del_dia" list.
                val list = mutableListOf<ArticleContainer>()
                list.addAll(portadaDigital.noticiasDia?.toList() ?: listOf())
                list.addAll(portadaDigital.noticiasDia2?.toList() ?: listOf())
                fragment.portadaViewModel.cache.put("del_dia", list)

                fragment.trendingAdapter.containers = portadaDigital.trending
                fragment.trendingAdapter.notifyDataSetChanged()

                portadaDigital.galeria?.let {
                    if (it.isNotEmpty()) {
                        fragment.binding.galleryRecycler.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                        // Only the first gallery entry is used, and missing contents become an
                        // empty array.
                        fragment.galleryAdapter.contents = it[0].gallery?.contents ?: arrayOf<ContentContainer>()
                        fragment.galleryAdapter.notifyDataSetChanged()
                        fragment.binding.galleryRecycler.adapter = fragment.galleryAdapter
                    }
                }

                fragment.binding.peopleRecycler.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                // A new adapter is built on each call, replacing the previous one with the fresh
                // people array.
                val peopleAdapter = PeopleAdapter()
                fragment.binding.peopleRecycler.adapter = peopleAdapter
                peopleAdapter.articles = portadaDigital.people
                peopleAdapter.notifyDataSetChanged()

                portadaDigital.editorial?.let {
                    if (it.isNotEmpty()) {
                        // Only the first editorial is considered.
                        val containter = it[0].article
                        val type = containter?.type

                        // Only results (or untyped) editorials are shown
                        if (containter == null || type == null || type == "results") {
                            containter?.contents?.let {
                                if (it.isNotEmpty()) {
                                    val content = it[0]

                                    fragment.binding.titleView.text = content.headLine?.basic

                                    fragment.binding.subtitleView.text = content.subHeadline?.basic

                                    fragment.binding.button.setOnClickListener(ClickDispatcher(9, fragment, content))
                                }
                            }
                        }
                    }
                }

                // Loading is hidden before the content is shown, so the indicator never covers the
                // filled layout.
                MessageDialogFragment.hideLoading()

                fragment.binding.contentLayout.visibility = View.VISIBLE

                fragment.binding.swipeRefresh.isRefreshing = false
            }
            else -> {
                AppLogger.error(p1 as Throwable)
                MessageDialogFragment.hideLoading()
                fragment.binding.swipeRefresh.isRefreshing = false
            }
        }
    }

}
