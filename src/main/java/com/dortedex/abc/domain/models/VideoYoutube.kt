/*
 * Carries type, content, video id and video type from JSON, each null when its key is missing.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoYoutube : Serializable {
    var type: String? = null
    var content: String? = null
    @SerializedName("video_id")
    var videoId: String? = null
    @SerializedName("video_type")
    var videoType: String? = null
}
