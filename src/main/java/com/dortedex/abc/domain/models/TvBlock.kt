/*
 * A named group of TvVideo items with a slug; its fields are nullable but start non-null.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TvBlock : Serializable {
    @SerializedName("block_name")
    var blockName: String? = ""
    var slug: String? = ""
    var videos: List<TvVideo>? = ArrayList()


}
