/*
 * Builds a SemaphoreSegment from an id and previous segment, passing 0.
 */
package app.sync.segments

object SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
