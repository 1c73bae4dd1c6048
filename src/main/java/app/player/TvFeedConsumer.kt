/*
 * Routes one feed result into a TvViewModel subject chosen by kind: 0 goes to tvDataSubject, 1 to
 * feedsSubject, and any other value to containerSubject. args is cast to that subject's type.
 */
package app.player

import com.dortedex.abc.domain.models.ProgramaTvAhoraContainer
import com.dortedex.abc.domain.models.TVFeeds
import com.dortedex.abc.domain.models.TvData

class TvFeedConsumer(
    val owner: TvViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(args: Any?) {
        when (kind) {
            0 -> owner.tvDataSubject.onNext(args as TvData)
            1 -> owner.feedsSubject.onNext(args as TVFeeds)
            else -> owner.containerSubject.onNext(args as ProgramaTvAhoraContainer)
        }
    }
}
