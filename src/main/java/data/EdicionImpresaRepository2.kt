package data

import app.repository.FirebaseEditionRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The print edition repository as the screens use it: dataSource takes the commands (buy, load a
 * pin), firebase holds the result streams.
 */
class EdicionImpresaRepository2(val dataSource: FirebaseEditionRepository) {
    val firebase = Streams(dataSource)

    class Streams(source: FirebaseEditionRepository) {
        val printEditionLoaded: PublishSubject<Any> = source.getPrintEditionLoaded()
        val pinObservable: PublishSubject<Any> = source.getPrintEditionErrors()
        val suscriptionPinObservable: Observable<String> = source.getPrintEditionPurchases().map { it.toString() }
        val suscriptionObservable: PublishSubject<Any> = source.getSubscriptionErrors()
    }
}
