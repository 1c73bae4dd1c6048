/*
 * Holds the FM data streams for the screens that share it. On construction it starts loading the
 * feed and the streaming info, and FmViewModelCallback routes each result into a BehaviorSubject.
 * Subscribers then receive the latest value whenever they subscribe. Clearing the view model
 * disposes the subscriptions it holds.
 */
package app.calrinia

import androidx.lifecycle.ViewModel
import app.player.ThrowableConsumer
import app.logging.ErrorLogger
import app.repository.FunctionConsumer
import com.dortedex.abc.data.FmRepository
import com.dortedex.abc.domain.models.FmData
import com.dortedex.abc.domain.models.FmStreaming
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FmViewModel constructor(val repository: FmRepository) : ViewModel() {

    val dataSubject: BehaviorSubject<FmData> = BehaviorSubject.create()
    val streamingSubject: BehaviorSubject<FmStreaming> = BehaviorSubject.create()
    val feedSubject: BehaviorSubject<List<Any>> = BehaviorSubject.create()
    val disposables = CompositeDisposable()

    init {
        disposables.add(repository.getFmFeed().subscribeOn(Schedulers.io()).subscribe(FunctionConsumer(FmViewModelCallback(this, 2), 17), ThrowableConsumer(ErrorLogger(25), 4)))
        // Streaming info gets up to two retries after an error, but the feed request gets none.
        disposables.add(repository.getFmStreaming().observeOn(Schedulers.io()).retry(2).subscribe(FunctionConsumer(FmViewModelCallback(this, 0), 15), ThrowableConsumer(ErrorLogger(26), 5)))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
