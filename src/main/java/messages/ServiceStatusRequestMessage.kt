package messages

/**
 * Asks the audio services to post again what they play (NowPlayingMessage).
 */
class ServiceStatusRequestMessage
