/*
 * Starts three TV requests as soon as the view model is created and republishes each result
 * through its own BehaviorSubject. Because of this, observers that subscribe later still receive
 * the latest value. Each request runs on the IO scheduler. Success goes to a TvFeedConsumer with
 * kind 0, 1 or 2, and failure goes to an ErrorHandler, each wrapped in a FunctionConsumer. All
 * subscriptions share one CompositeDisposable.
 */
package app.player

import androidx.lifecycle.ViewModel
import app.repository.TvStreamingRepository
import callbacks.ErrorHandler
import callbacks.FunctionConsumer
import com.dortedex.abc.domain.models.ProgramaTvAhoraContainer
import com.dortedex.abc.domain.models.TVFeeds
import com.dortedex.abc.domain.models.TvData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TvViewModel(
    repository: TvStreamingRepository
) : ViewModel() {
    val tvDataSubject: BehaviorSubject<TvData> = BehaviorSubject.create()
    val feedsSubject: BehaviorSubject<TVFeeds> = BehaviorSubject.create()
    val containerSubject: BehaviorSubject<ProgramaTvAhoraContainer> = BehaviorSubject.create()
    val config = repository.tvStreamingSubject
    val disposables: CompositeDisposable = CompositeDisposable()
    init {
        val api = repository.api

        // retry(2) resubscribes on error at most twice, so there are up to three attempts before
        // the error handler runs.
        api.getGrillaTv().subscribeOn(Schedulers.io())
            .retry(2)
            .subscribe(FunctionConsumer(TvFeedConsumer(this,0), 15), FunctionConsumer(ErrorHandler(6), 16))
            .also { disposables.add(it) }

        api.getPortadaTv().subscribeOn(Schedulers.io())
            .retry(2)
            .subscribe(FunctionConsumer(TvFeedConsumer(this,1), 17), FunctionConsumer(ErrorHandler(7), 18))
            .also { disposables.add(it) }

        api.getVivoTv().subscribeOn(Schedulers.io())
            .retry(2)
            .subscribe(FunctionConsumer(TvFeedConsumer(this,2), 19), FunctionConsumer(ErrorHandler(5), 14))
            .also { disposables.add(it) }

        repository.loadTvStreaming()
    }

    override fun onCleared() {
        // Disposing the subscriptions stops pending requests, so the subjects get no values after
        // the view model is cleared.
        disposables.clear()
    }
}
