/*
 * Receives a loaded front page for the entertainment section (kind 0) or the sports section (any
 * other kind) and fills the owning fragment's lists with it. Each non-empty block of articles is
 * appended in a fixed order. The first article of most blocks is flagged as a header carrying the
 * block's title, which makes NewsAdapter draw it as a featured row. The flattened list is cached
 * in the view model under the section path and appended to the news adapter. Any gallery block
 * goes to the gallery adapter, and its container is then shown.
 */
package app.frontpage

import android.view.View
import app.loading.hideLoading
import app.logging.AppLogger
import app.portada.Section
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.PortadaDeportes
import com.dortedex.abc.domain.models.PortadaEspectaculos

class PortadaDataCallback(val owner : CuradosSectionFragment, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(result: Any) {

        when (kind) {

            0 -> {
                // The result is cast to the page type chosen by kind, so a result of the other
                // type throws a ClassCastException.
                val espectaculos = result as PortadaEspectaculos
                owner.newsAdapter.let {
                    owner.removedGaleria = true
                    hideLoading()
                    val espectaculosData = arrayListOf<ArticleContainer>()
                    if (!espectaculos.destacados?.articles.isNullOrEmpty()) {
                        // The flags are written onto the model objects themselves, so the cached
                        // list and the adapter see the same values. The highlights header gets an
                        // empty title, which NewsAdapter hides.
                        espectaculos.destacados?.articles?.get(0)?.isHeader = true
                        espectaculos.destacados?.articles?.get(0)?.sectionTitle = ""
                        espectaculosData.addAll(espectaculos.destacados?.articles!!)
                    }
                    // The horizontal-list block gets no header, so its articles show as stacked
                    // rows directly after the highlights.
                    if (!espectaculos.listaHorizontal?.articles.isNullOrEmpty()) {
                        espectaculosData.addAll(espectaculos.listaHorizontal?.articles!!)
                    }
                    if (!espectaculos.resena?.articles.isNullOrEmpty()) {
                        espectaculos.resena?.articles?.get(0)?.isHeader = true
                        // Example: highlights with 3 articles and reviews with 2 give five rows.
                        // These are a featured row with no label, two stacked rows, a featured row
                        // labelled with the reviews title in upper case, and one stacked row.
                        espectaculos.resena?.articles?.get(0)?.sectionTitle = espectaculos.resena?.sectionTitle
                        espectaculosData.addAll(espectaculos.resena?.articles!!)
                    }
                    if (!espectaculos.videos?.articles.isNullOrEmpty()) {
                        espectaculos.videos?.articles?.get(0)?.isHeader = true
                        espectaculos.videos?.articles?.get(0)?.sectionTitle = espectaculos.videos?.sectionTitle
                        espectaculosData.addAll(espectaculos.videos?.articles!!)
                    }

                    // The map holds the same list object whose contents are copied into the
                    // adapter's items below.
                    owner.portadaViewModel.portadas["/espectaculos"] = espectaculosData
                    // Items are appended, not replaced, so anything already in the adapter stays
                    // ahead of this page.
                    it.items.addAll(espectaculosData)
                    it.section = Section.ESPECTACULOS
                    it.notifyDataSetChanged()
                    espectaculos.galerias?.let {
                        owner.galeriaAdapter.let { galeriaAdapter ->
                            galeriaAdapter.contents = it.gallery?.contents ?: emptyArray()
                            galeriaAdapter.notifyDataSetChanged()
                        }

                        owner.galeriaRecyclerContainer.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // Follows the same steps for the sports page: six titled blocks in turn, then the
                // untitled horizontal list.
                val deportesData = result as PortadaDeportes
                owner.newsAdapter.let {
                    owner.removedGaleria = true
                    hideLoading()
                    val arrayList = arrayListOf<ArticleContainer>()

                    if (!deportesData.destacados?.articles.isNullOrEmpty()) {
                        deportesData.destacados?.articles?.get(0)?.isHeader = true
                        deportesData.destacados?.articles?.get(0)?.sectionTitle = ""
                        arrayList.addAll(deportesData.destacados?.articles!!)
                    }

                    if (!deportesData.primeraDivision?.articles.isNullOrEmpty()) {
                        deportesData.primeraDivision?.articles?.get(0)?.isHeader = true
                        deportesData.primeraDivision?.articles?.get(0)?.sectionTitle = deportesData.primeraDivision?.sectionTitle
                        arrayList.addAll(deportesData.primeraDivision?.articles!!)
                    }

                    if (!deportesData.motor?.articles.isNullOrEmpty()) {
                        deportesData.motor?.articles?.get(0)?.isHeader = true
                        deportesData.motor?.articles?.get(0)?.sectionTitle = deportesData.motor?.sectionTitle
                        arrayList.addAll(deportesData.motor?.articles!!)
                    }

                    if (!deportesData.intermedia?.articles.isNullOrEmpty()) {
                        deportesData.intermedia?.articles?.get(0)?.isHeader = true
                        deportesData.intermedia?.articles?.get(0)?.sectionTitle = deportesData.intermedia?.sectionTitle
                        arrayList.addAll(deportesData.intermedia?.articles!!)
                    }

                    if (!deportesData.internacioales?.articles.isNullOrEmpty()) {
                        deportesData.internacioales?.articles?.get(0)?.isHeader = true
                        deportesData.internacioales?.articles?.get(0)?.sectionTitle = deportesData.internacioales?.sectionTitle
                        arrayList.addAll(deportesData.internacioales?.articles!!)
                    }

                    if (!deportesData.polideportivo?.articles.isNullOrEmpty()) {
                        deportesData.polideportivo?.articles?.get(0)?.isHeader = true
                        deportesData.polideportivo?.articles?.get(0)?.sectionTitle = deportesData.polideportivo?.sectionTitle
                        arrayList.addAll(deportesData.polideportivo?.articles!!)
                    }

                    if (!deportesData.listaHorizontal?.articles.isNullOrEmpty()) {
                        arrayList.addAll(deportesData.listaHorizontal?.articles!!)
                    }

                    // Here the adapter is filled before the list is cached, the reverse of the
                    // entertainment branch, but both get the same contents.
                    it.items.addAll(arrayList)
                    owner.portadaViewModel.portadas["/deportes"] = arrayList
                    it.section = Section.DEPORTES
                    it.notifyDataSetChanged()

                    deportesData.galerias?.let {
                        owner.galeriaAdapter.let { galeriaAdapter ->
                            galeriaAdapter.contents = it.gallery?.contents ?: emptyArray()
                            galeriaAdapter.notifyDataSetChanged()
                        }

                        owner.galeriaRecyclerContainer.visibility = View.VISIBLE
                    }

                    // The whole sports page is logged only after the lists have been updated.
                    AppLogger.log(deportesData.toString())
                }
            }

        }
    }
}
