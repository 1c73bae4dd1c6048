/*
 * A segment built from an id, an optional previous segment and a count.
 */
package app.sync.segments

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int)
