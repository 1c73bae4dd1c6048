/*
 * Event object posted on the EventBus when an article is clicked. Its article may be null.
 */
package app.portada

import com.dortedex.abc.domain.models.Article

class ArticleSelectedEvent(val article: Article?, val seccion: Section)
