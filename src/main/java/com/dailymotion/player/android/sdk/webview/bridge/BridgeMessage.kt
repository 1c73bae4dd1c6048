/*
 * Models each command the SDK posts to the player page as a name plus an optional value, which
 * toJson turns into the object that BridgeContext.send hands to window.postMessage. Each subclass
 * fixes the command name and, where it takes an argument, wraps it as the value. LoadContentEvent
 * and CustomConfigMessage nest a JSONObject there instead of a scalar.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

/**
 * A command for the player page: a name and an optional value.
 */
open class BridgeMessage(val name: String, val value: Any? = null) {
    /**
     * putOpt skips a null value, so PlayEvent2 gives {"command":"play"} while LoopEvent(true)
     * gives {"command":"loop","value":true}. A NaN or infinite Double makes JSONObject throw
     * JSONException.
     */
    fun toJson(): String = JSONObject().put("command", name).putOpt("value", value).toString()
}

class PlayEvent2 : BridgeMessage("play")
/**
 * Posts the page's "pause" command.
 */
class MediaAlreadyPlayingEvent : BridgeMessage("pause")
class MuteEvent : BridgeMessage("mute")
class UnmuteEvent : BridgeMessage("unmute")
class LoopEvent(loop: Boolean) : BridgeMessage("loop", loop)
class SeekEvent(seconds: Long) : BridgeMessage("seek", seconds)
/**
 * Each null argument is left out of the nested object. So (null, "x1", null) sends
 * {"playlist":"x1"} as the value, and three nulls send an empty object.
 */
class LoadContentEvent(videoId: String?, playlistId: String?, startAt: Long?) :
    BridgeMessage("loadContent", JSONObject().putOpt("video", videoId).putOpt("playlist", playlistId).putOpt("startTime", startAt))
class GetPlayerStateEvent : BridgeMessage("getState")
class UpdateEvent : BridgeMessage("update")
class CastStartedEvent : BridgeMessage("castStarted")
class CastEndedEvent : BridgeMessage("castEnded")
class CustomConfigMessage(customConfig: Map<String, String>) : BridgeMessage("customConfig", JSONObject(customConfig))
class PlaybackSpeedMessage(speed: Double) : BridgeMessage("playbackSpeed", speed)
class QualityMessage(quality: String) : BridgeMessage("quality", quality)
class ScaleModeMessage(scaleMode: String) : BridgeMessage("scaleMode", scaleMode)
class SubtitlesMessage(subtitles: String) : BridgeMessage("subtitles", subtitles)
class AdStartedEvent2(event: String) : BridgeMessage("adStarted", event)
class AdCompleteEvent2 : BridgeMessage("adComplete")
class AdsLoadedEvent : BridgeMessage("adsLoaded")
class AdsLoaderErrorEvent(event: String) : BridgeMessage("adsLoaderError", event)
class AdsManagerErrorEvent(event: String) : BridgeMessage("adsManagerError", event)
class AllAdsCompletedEvent : BridgeMessage("allAdsCompleted")
class AdClickedEvent : BridgeMessage("adClicked")
class AdFirstQuartileEvent : BridgeMessage("adFirstQuartile")
class AdMidPointEvent : BridgeMessage("adMidPoint")
class AdThirdQuartileEvent : BridgeMessage("adThirdQuartile")
class AdPauseEvent2 : BridgeMessage("adPause")
class AdResumeEvent : BridgeMessage("adResume")
class AdSkippedEvent2 : BridgeMessage("adSkipped")
class AdProgressEvent(event: String) : BridgeMessage("adProgress", event)
class AdDurationChangeEvent(event: String) : BridgeMessage("adDurationChange", event)
class ContentPauseRequestedEvent : BridgeMessage("contentPauseRequested")
class ContentResumeRequestedEvent : BridgeMessage("contentResumeRequested")
