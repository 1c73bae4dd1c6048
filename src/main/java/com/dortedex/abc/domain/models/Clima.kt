/*
 * Serializable weather reading with every value kept as a nullable string, defaulting to empty.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Clima : Serializable {
    var descripcion : String? = ""
    var temp : String? = ""
    var max : String? = ""
    var min : String? = ""
    var humidity : String? = ""
    var pressure : String? = ""
    /**
     * Gson fills dtTxt from dt_txt and icon from icon_img.
     */
    @SerializedName("dt_txt")
    var dtTxt : String? = ""
    @SerializedName("icon_img")
    var icon : String? = ""
}
