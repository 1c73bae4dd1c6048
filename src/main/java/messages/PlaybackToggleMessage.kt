package messages

/**
 * Asks the audio service named serviceName ("ABC Cardinal", "ABC FM") to play or pause.
 */
class PlaybackToggleMessage(val isPlaying: Boolean, val serviceName: String)
