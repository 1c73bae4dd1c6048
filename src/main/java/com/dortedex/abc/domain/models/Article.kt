/*
 * Serializable article model read by Gson: @SerializedName maps feed keys such as content_elements
 * to these properties, and unannotated ones match by name. Dates remain raw strings.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Article : Serializable{

    @SerializedName("_id")
    var id: String? = ""
    var type: String? = ""
    // The feed only carries the path; the getter prepends the site host
    @SerializedName("website_url")
    var url: String? = ""
        get() = "https://www.newspaper.example" + field

    var credits: CreditContainer? = null
    @SerializedName("headlines")
    var headLine: HeadLine? = null
    @SerializedName("subheadlines")
    var subHeadline: HeadLine? = null
    @SerializedName("content_elements")
    var contents: Array<ContentContainer>? = null
    @SerializedName("promo_items")
    var promoItem: PromoItemContainer? = null
    @SerializedName("last_update_date")
    var lastUpdate: String? = null
    /**
     * With the no-arg constructor, a missing key keeps this initializer, so displayDate ends up ""
     * while lastUpdate and publishDate end up null.
     */
    @SerializedName("display_date")
    var displayDate: String? = ""
    @SerializedName("publish_date")
    var publishDate: String? = null
    var taxonomy: Taxonomy? = null
    var caption: String? = ""
}
