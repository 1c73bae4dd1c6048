/*
 * Describes one feed item. The pubdate, pubdateunix and promo_image keys fill date, dateUnix and
 * promoImage, while dateUnix and index default to zero.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Items : Serializable {
    var title: String? = ""
    var link: String? = ""
    var description: String? = ""
    @SerializedName("pubdate")
    var date: String? = ""
    @SerializedName("pubdateunix")
    var dateUnix: Long? = 0
    @SerializedName("promo_image")
    var promoImage: String? = ""
    var index: Int? = 0
}
