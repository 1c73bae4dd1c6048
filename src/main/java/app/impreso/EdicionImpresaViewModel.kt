package app.impreso

import androidx.lifecycle.ViewModel
import data.EdicionImpresaRepository2
import data.EdicionImpresaViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Purchases are forwarded to subject from an io thread. An error is only printed, and it ends this
 * subscription, so subject gets nothing more from this source.
 */
class EdicionImpresaViewModel(factory: EdicionImpresaViewModelFactory, val repository: EdicionImpresaRepository2): ViewModel() {

    val subject = PublishSubject.create<Any>()
    val disposables = CompositeDisposable()


    init {
        var disposable : Disposable
        disposable = factory.source.getSubscriptionPurchases()
            .subscribeOn(Schedulers.io())
            .subscribe({ subject.onNext(it) }, { it.printStackTrace() })
        disposables.add(disposable)
    }

    /**
     * Disposing stops purchases from reaching subject after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()

    }

}
