package messages

/**
 * Generic audio message the audio services subscribe to.
 */
class AudioGenericMessage
