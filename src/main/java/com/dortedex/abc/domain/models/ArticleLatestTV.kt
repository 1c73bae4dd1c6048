/*
 * Groups article headers by section, with Gson mapping each hyphenated JSON key onto a Kotlin
 * property.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ArticleLatestTV: Serializable {

    /**
     * Each list starts empty, but is nullable because a JSON null replaces that default.
     */
    @SerializedName("abc-noticias")
    var abcNoticias: List<ArticleHeader>? = ArrayList()

    @SerializedName("ensiestados")
    var ensiestados: List<ArticleHeader>? = ArrayList()

    @SerializedName("crimen-y-castigo")
    var crimenYCastigo: List<ArticleHeader>? = ArrayList()

    @SerializedName("mesa-de-periodistas")
    var mesaDePeriodistas: List<ArticleHeader>? = ArrayList()
}
