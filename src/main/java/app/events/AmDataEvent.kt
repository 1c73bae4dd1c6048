package app.events

/**
 * Posted when the AM live data has arrived and the live fragment holds it.
 */
class AmDataEvent
