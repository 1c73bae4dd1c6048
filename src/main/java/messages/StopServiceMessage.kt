package messages

/**
 * Asks the audio services to stop.
 */
class StopServiceMessage
