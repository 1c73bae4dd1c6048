/*
 * Exposes the edition repository to the screen and relays results on subject as pairs of a status
 * code and a value. Subscription purchases from the factory's source are subscribed once at
 * construction and sent as ITEMS_LOADED, and that subscription is disposed in onCleared.
 */
package app.impreso

import androidx.lifecycle.ViewModel
import data.EdicionImpresaRepository2
import data.EdicionImpresaViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class EdicionImpresaViewModel(factory: EdicionImpresaViewModelFactory, val repository: EdicionImpresaRepository2): ViewModel() {

    val subject = PublishSubject.create<Pair<Int, Any>>()
    val disposables = CompositeDisposable()


    init {
        var disposable : Disposable
        // The source is subscribed on an io thread, so subject emits there; errors are only
        // printed and end the stream.
        disposable = factory.source.getSubscriptionPurchases()
            .subscribeOn(Schedulers.io())
            .subscribe({ subject.onNext(Pair(ITEMS_LOADED, it)) }, { it.printStackTrace() })
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()

    }

    /**
     * Asks the repository for the editions again; they arrive through subject.
     */
    fun fetchEdiciones() {
        repository.dataSource.fetchEditions()
    }

    companion object {
        const val ITEMS_LOADING = 0
        const val ITEMS_LOADED = 1
        const val MORE_ITEMS_LOADED = 2
        const val ERROR_LOAD_ITEMS = 3
    }

}
