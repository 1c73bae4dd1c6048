package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DailymotionVideo : Serializable {
    var type: String? = null
    var content: String? = null
    @SerializedName("video_id")
    var videoId: String? = null
    @SerializedName("video_type")
    var videoType: String? = null
    @SerializedName("player_id")
    var playerId: String? = null
    @SerializedName("player_id_android")
    var playerIdAndroid: String? = null
    @SerializedName("video_title")
    var videoTitle: String? = null
    @SerializedName("video_orientation")
    var videoOrientation: String? = null
    
    // MÉTODO: Extraer player ID desde la URL del content
    fun extractPlayerId(): String? {
        if (!playerId.isNullOrEmpty()) {
            return playerId
        }
        
        if (!content.isNullOrEmpty()) {
            // Extraer player ID de URLs como: https://www.dailymotion.com/player/{PLAYER_ID}.html?video={VIDEO_ID}
            // Buscar patrón: /player/{player_id}.html
            val htmlPattern = Regex("""/player/([^.?]+)\.html""")
            val match = htmlPattern.find(content!!)
            if (match != null) {
                return match.groupValues[1]
            }
            
            // También buscar patrón: /player/{player_id}?video=
            val videoPattern = Regex("""/player/([^?]+)\?video=""")
            val videoMatch = videoPattern.find(content!!)
            if (videoMatch != null) {
                return videoMatch.groupValues[1]
            }
        }
        
        // Fallback: usar campos específicos
        return playerIdAndroid ?: videoId
    }
    
    // MÉTODO: Verificar si es video vertical basado en el campo video_orientation
    fun isVerticalVideo(): Boolean {
        return videoOrientation?.lowercase() == "vertical"
    }
}
