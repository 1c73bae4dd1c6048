/*
 * Maps image URLs keyed by size labels in JSON to properties, each empty when its key is missing.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResizedUrl : Serializable {
    @SerializedName("270x175")
    var the270x175: String = ""
    /**
     * Reads the "540x300" key.
     */
    @SerializedName("540x300")
    var the540x175: String = ""
    @SerializedName("170x170")
    var the170x170: String = ""

    @SerializedName("770xorig")
    var the770xorig: String = ""
}
