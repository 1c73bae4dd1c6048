package app.frontpage

import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.ContainerGaleria
import com.dortedex.abc.domain.models.ContainerSection
import com.dortedex.abc.domain.models.ContentContainer
import com.dortedex.abc.domain.models.PortadaDeportes
import com.dortedex.abc.domain.models.PortadaEspectaculos

/**
 * A curated front page as one list: the news of every section, each section's first article
 * marked as a header with the section's title, then the gallery's pictures.
 */
class CuradosSecciones(val noticias: List<ArticleContainer>, val galerias: List<ContentContainer>)

val PortadaDeportes.secciones: CuradosSecciones?
    get() = CuradosSecciones(
        headed(destacados, "") + headed(primeraDivision) + headed(motor) + headed(intermedia) +
            headed(internacioales) + headed(polideportivo) + listaHorizontal?.articles.orEmpty(),
        pictures(galerias)
    )

val PortadaEspectaculos.secciones: CuradosSecciones?
    get() = CuradosSecciones(
        headed(destacados, "") + headed(videos) + headed(resena) + listaHorizontal?.articles.orEmpty(),
        pictures(galerias)
    )

private fun headed(section: ContainerSection?, title: String? = section?.sectionTitle): List<ArticleContainer> {
    val articles = section?.articles ?: return emptyList()
    articles.firstOrNull()?.let {
        it.isHeader = true
        it.sectionTitle = title
    }
    return articles.toList()
}

private fun pictures(galeria: ContainerGaleria?): List<ContentContainer> = galeria?.gallery?.contents?.toList().orEmpty()
