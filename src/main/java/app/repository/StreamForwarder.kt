/*
 * Pushes each received value into one ContentStore subject by kind: 0 streaming, 1 data, others
 * feeds; a mismatched type throws.
 */
package app.repository

class StreamForwarder(private val owner: ContentStore, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> owner.streamingSubject.onNext(p1 as com.dortedex.abc.domain.models.AmStreaming)
        1 -> owner.dataSubject.onNext(p1 as com.dortedex.abc.domain.models.AmData)
        else -> owner.feedsSubject.onNext(p1 as com.dortedex.abc.domain.models.AmFeeds)
    }
}
