/*
 * Repository contract in which the load and buy calls return nothing and their results and errors
 * arrive through PublishSubjects. A PublishSubject delivers only items emitted after subscription,
 * so callers subscribe before triggering the action.
 */
package com.dortedex.abc.data

import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.domain.models.CompraSuscripcion
import io.reactivex.subjects.PublishSubject

interface EdicionImpresaRepository {
    fun loadPrintEdition(edition: String)
    fun buyPrintEdition(printEdition: CompraEdicionImpresa)
    fun buySubscription(subscription: CompraSuscripcion)

    fun getPrintEditionLoaded() : PublishSubject<Any>
    fun getSubscriptionPurchases(): PublishSubject<Any>
    fun getSubscriptionErrors() : PublishSubject<Any>
    fun getPrintEditionPurchases(): PublishSubject<Any>
    fun getPrintEditionErrors() : PublishSubject<Any>
}
