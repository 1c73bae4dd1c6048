package app.portada

/**
 * Posted when a new front page has been stored in the local cache.
 */
class ContentUpdatedEvent
