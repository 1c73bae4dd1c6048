package messages

/**
 * Posted by an audio service: which station plays which show; the main screen shows it in its mini-player.
 */
class NowPlayingMessage(val station: String, val showName: String, val type: StreamType)
