package data

import app.repository.FirebaseEditionRepository
import io.reactivex.subjects.PublishSubject

/**
 * The print edition repository as the screens use it: dataSource takes the commands (buy, load a
 * pin), firebase holds the streams the print screen listens to: the user's purchases loaded, pin
 * errors, messages about the pin subscription, and redeemed pins (after which the editions reload).
 */
class EdicionImpresaRepository2(val dataSource: FirebaseEditionRepository) {
    val firebase = Streams(dataSource)

    class Streams(source: FirebaseEditionRepository) {
        val printEditionLoaded: PublishSubject<Any> = source.getPrintEditionLoaded()
        val pinObservable: PublishSubject<Any> = PublishSubject.create()
        val suscriptionPinObservable: PublishSubject<String> = PublishSubject.create()
        val suscriptionObservable: PublishSubject<Any> = source.getSubscriptionErrors()
    }
}
