/*
 * Serializable promo whose fields are all nullable. resizedUrl reads the key resized_urls, and
 * only caption starts as an empty string instead of null.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PromoItem : Serializable {
    @SerializedName("resized_urls")
    var resizedUrl : ResizedUrl? = null
    var type : String? = null
    var url : String? = null

    var caption : String? = ""
}
