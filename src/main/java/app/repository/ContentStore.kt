/*
 * Keeps the latest AM data, feeds and streaming values in three behavior subjects, so each new
 * subscriber first gets the most recent value and then every later one. StreamForwarder pushes
 * received values into them.
 */
package app.repository

import com.dortedex.abc.domain.models.AmData
import com.dortedex.abc.domain.models.AmFeeds
import com.dortedex.abc.domain.models.AmStreaming
import com.dortedex.abc.networking.Api

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class ContentStore @Inject constructor(val api: Api) {
    val dataSubject: BehaviorSubject<AmData> = BehaviorSubject.create()
    val feedsSubject: BehaviorSubject<AmFeeds> = BehaviorSubject.create()
    val streamingSubject: BehaviorSubject<AmStreaming> = BehaviorSubject.create()
    val disposables = CompositeDisposable()

    /** The AM data (with its schedule) as it arrives. */
    val scheduleUpdates: Observable<AmData> get() = dataSubject
}
