package messages

/**
 * Asks the audio services to release their player; the AM service releases on true, the FM service on false.
 */
class ReleasePlayerMessage(val release: Boolean)
