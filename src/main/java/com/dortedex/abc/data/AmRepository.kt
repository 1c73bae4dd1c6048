package com.dortedex.abc.data

import com.dortedex.abc.domain.models.AmData
import com.dortedex.abc.domain.models.AmFeeds
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.a_2
import javax.inject.Inject
import javax.inject.Singleton
import network.ApiService
import timber.log.Timber

/**
 * Errors from either fetch are only logged, so subject subscribers receive nothing on failure;
 * every call adds one more subscription to disposables.
 */
@Singleton
class AmRepository @Inject constructor(val api: ApiService) {
    val dataSubject: a_2<AmData> = a_2()
    val feedsSubject: a_2<AmFeeds> = a_2()

    val disposables = CompositeDisposable()

    fun fetchData() {
        disposables.add(
            api.getAmData()
                .subscribeOn(Schedulers.io())
                .subscribe({ dataSubject.a(it) }, { Timber.e(it) })
        )
    }

    fun fetchFeed() {
        disposables.add(
            api.getAmFeeds()
                .subscribeOn(Schedulers.io())
                .subscribe({ feedsSubject.a(it) }, { Timber.e(it) })
        )
    }
}
