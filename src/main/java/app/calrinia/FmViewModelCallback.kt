/*
 * Moves repository results into the view model's subjects, with the kind code choosing the target.
 * Code 0 pushes streaming info, 1 pushes live data, and any other code pushes the feed list. A
 * value of the wrong type throws when it is cast.
 */
package app.calrinia

import com.dortedex.abc.domain.models.FmData
import com.dortedex.abc.domain.models.FmStreaming

class FmViewModelCallback(val viewModel: FmViewModel, val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(o: Any?): Unit {
        when (kind) {
            0 -> {
                val streaming = o as FmStreaming
                viewModel.streamingSubject.onNext(streaming)
            }
            1 -> {
                val data = o as FmData
                viewModel.dataSubject.onNext(data)
            }
            else -> {
                val list = o as List<Any>
                viewModel.feedSubject.onNext(list)
            }
            }
        }
}
