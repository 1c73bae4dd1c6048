/*
 * Loads AM data and AM feeds from the API on the IO scheduler and republishes each response
 * through a BehaviorSubject, so late subscribers still receive the most recent value. A failed
 * request is only logged, which leaves the previous value in place.
 */
package com.dortedex.abc.data

import com.dortedex.abc.domain.models.AmData
import com.dortedex.abc.domain.models.AmFeeds
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import com.dortedex.abc.networking.Api as ApiService
import timber.log.Timber

@Singleton
class AmRepository @Inject constructor(val api: ApiService) {
    /**
     * Empty until the first successful fetchData call.
     */
    val dataSubject: BehaviorSubject<AmData> = BehaviorSubject.create()
    val feedsSubject: BehaviorSubject<AmFeeds> = BehaviorSubject.create()

    val disposables = CompositeDisposable()

    fun fetchData() {
        disposables.add(
            api.getAmData()
                .subscribeOn(Schedulers.io())
                .subscribe({ dataSubject.onNext(it) }, { Timber.e(it) })
        )
    }

    fun fetchFeed() {
        disposables.add(
            api.getAmFeeds()
                .subscribeOn(Schedulers.io())
                .subscribe({ feedsSubject.onNext(it) }, { Timber.e(it) })
        )
    }
}
