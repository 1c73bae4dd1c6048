/*
 * Gson fills arrays of containers from JSON keys. galeria holds GalleryContainer items and the
 * other six hold ArticleContainer items. Any key that is absent leaves its array null.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PortadaDigital : Serializable{
    @SerializedName("noticias-del-dia")
    var noticiasDia: Array<ArticleContainer>? = null

    @SerializedName("galeria")
    var galeria: Array<GalleryContainer>? = null

    /**
     * noticias-del-dia-2 is a separate key from noticias-del-dia and fills its own array.
     */
    @SerializedName("noticias-del-dia-2")
    var noticiasDia2: Array<ArticleContainer>? = null

    @SerializedName("cronicas")
    var cronicas: Array<ArticleContainer>? = null

    @SerializedName("editorial")
    var editorial: Array<ArticleContainer>? = null

    /**
     * The JSON key gente binds to the property people.
     */
    @SerializedName("gente")
    var people: Array<ArticleContainer>? = null
    @SerializedName("trending")
    var trending: Array<ArticleContainer>? = null
}
