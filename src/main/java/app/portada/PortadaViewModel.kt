package app.portada

import androidx.lifecycle.ViewModel
import app.repository.CoverRepository
import com.dortedex.abc.domain.models.ArticleContainer
import io.reactivex.Observable

/**
 * The digital front page's data: the cover repository, the articles read per section (for an article's
 * related list) and the curated sections' pages.
 */
class PortadaViewModel(val repository: CoverRepository) : ViewModel() {
    val cache: MutableMap<String, MutableList<ArticleContainer>> = HashMap()
    val portadas: MutableMap<String, Any> = HashMap()
    val loader = Loader()

    inner class Loader {
        /** Pull to refresh: fetches the front page again. */
        fun reload() {
            repository.fetchPortada()
        }
    }

    fun loadSeccion(seccion: String, size: Int, from: Int): Observable<List<ArticleContainer>> =
        repository.api.getSeccion(seccion, size, from)
}
