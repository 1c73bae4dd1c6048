/*
 * Built from a time and an event id; keeps neither as a property.
 */
package app.util

class EventRecord(time: Long, eventId: Int)
