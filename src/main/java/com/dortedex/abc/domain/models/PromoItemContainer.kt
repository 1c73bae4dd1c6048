/*
 * Holds one promo entry parsed by Gson; each JSON key fills at most one nullable slot, and a
 * missing key leaves that slot null.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PromoItemContainer: Serializable {
    var basic: PromoItem? = null
    @SerializedName("jwplayer_video")
    var jwPlayerVideo: VideoYoutube? = null
    @SerializedName("video_youtube")
    var videoYoutube: VideoYoutube? = null
    @SerializedName("dailymotion_video")
    var dailymotionVideo: DailymotionVideo? = null
}
