/*
 * Describes one content node that Gson fills from JSON, with each SerializedName key mapped onto a
 * property. Nodes nest through contents, so a whole tree of elements, including table rows and
 * list items, shares this one class. The type field tells which of the other fields apply to a
 * given node.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ContentContainer : Serializable {
    var content :String? = null
    @SerializedName("raw_oembed")
    var embeded: Embeded? = null
    @SerializedName("resized_urls")
    var resizedUrl : ResizedUrl? = null
    @SerializedName("headlines")
    var headLine: HeadLine? = null
    @SerializedName("subheadlines")
    var subHeadline: HeadLine? = null
    var credits: CreditContainer? = null
    @SerializedName("content_elements")
    var contents: Array<ContentContainer>? = null
    @SerializedName("audio_url")
    var audioUrl : String? = ""
    var url : String? = ""
    @SerializedName("publish_date")
    var publishDate : String? = null
    @SerializedName("website_url")
    var webSiteUrl : String? = ""
        get() { //se antepone el dominio del sitio al link
            // Gson writes the backing field directly, so the value keeps its received form and the
            // site domain is prepended on each read.
            return "https://www.newsportal.example${field}"
        }
    var type: String? = null
    var caption : String? = ""
    var subtitle : String? = ""

    @SerializedName("video_id")
    var videoId: String? = ""
    
    @SerializedName("video_type")
    var videoType: String? = ""

    
    @SerializedName("video_title")
    var videoTitle: String? = null


    @SerializedName("rows")
    var rows: Array<Array<ArraySupport>>? = null // Filas de la tabla, cada fila es un arreglo de ArraySupport

    @SerializedName("items")
    var listItems: Array<ArraySupport>? = null

    @SerializedName("header")
    var headers: Array<ArraySupport>? = null

    @SerializedName("list_type")
    var listType: String? = ""
}
