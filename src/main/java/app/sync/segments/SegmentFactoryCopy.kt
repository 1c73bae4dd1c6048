/*
 * Builds a SemaphoreSegment from an index and previous segment, passing 0.
 */
package app.sync.segments

object SegmentFactoryCopy : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(index: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(index, prev, 0)
}
