package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StreamingTV : Serializable {

    var thumbnail: String? = ""
    var url: String? = ""
    /**
     * Proveedor de la señal
     * */
    var service: String? = ""

    @SerializedName("playerIdAndroid")
    var playerIdAndroid: String? = ""

    @SerializedName("playerIdIos")
    var playerIdIos: String? = ""
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("streamingId")
    var streamingId: String? = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * ID de streaming de Dailymotion
     * @return streamingId si no está vacío; si no, el ID sacado de la URL de Dailymotion. Devuelve null si no hay ninguno.
     */
    fun getDailymotionVideoId(): String? {
        // A non-empty streamingId wins even when service is not "dailymotion".
        if (!streamingId.isNullOrEmpty()) {
            return streamingId
        } else if (service == "dailymotion" && !url.isNullOrEmpty()) {
            // Removes every "video=" occurrence, so "video=x1" becomes "x1".
            val replace = url!!.replace("video=", "")
            // A url made only of "video=" leaves nothing, so null is returned.
            if (replace.isNotEmpty()) return replace
        }
        return null
    }

    /**
     * Exact, case-sensitive match; a null service gives false.
     */
    fun isDailymotion(): Boolean {
        return service == "dailymotion"
    }

}
