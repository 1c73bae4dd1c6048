/*
 * Fetches the digital cover from the API, stores its JSON in a Realm LocalCache row under the key
 * "portada", and republishes it through portadaSubject. Construction starts a fetch and a
 * background thread running TaskRunnable with this repository. The fetch result goes to
 * ResultHandler with this repository. savePortada writes the JSON and then calls
 * loadCachedPortada, which reads it back, parses it with Gson and emits it. Both are synchronized
 * on the instance, so a save and a load never interleave.
 */
package app.repository

import app.task.TaskRunnable
import app.callbacks2.ResultHandler
import com.google.gson.Gson
import com.dortedex.abc.domain.models.LocalCache
import com.dortedex.abc.domain.models.PortadaDigital
import com.dortedex.abc.networking.Api
import consumers.ErrorLogger
import consumers.ResultConsumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import logging.AppLogger

import javax.inject.Inject

class CoverRepository @Inject constructor(val api: Api) {
    val cache = HashMap<Any, Any>()
    val portadaSubject: BehaviorSubject<PortadaDigital> = BehaviorSubject.create()
    val disposables = CompositeDisposable()

    /**
     * Work starts at construction, so creating the repository already sends a request and starts a
     * thread.
     */
    init {
        fetchPortada()
        Thread(TaskRunnable(this, 25)).start()
    }

    fun fetchPortada() {
        // Runs and observes on the io scheduler and resubscribes up to three more times on error
        // before the error consumer sees it; the disposable is kept in disposables.
        val disposable = api.getPortada()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .retry(3)
            .subscribe(ResultConsumer(ResultHandler(this, 4), 27), ResultConsumer(ErrorLogger(13), 28))
        disposables.add(disposable)
    }

    @Synchronized
    fun loadCachedPortada() {
        val realm = Realm.getDefaultInstance()
        var cacheLocal = realm.where(LocalCache::class.java).equalTo("key", "portada").findFirst()
        // An invalid row is skipped; the realm opened above is closed on this early return as on
        // every other path.
        if (cacheLocal != null && !cacheLocal.isValid) {
            realm.close()
            return
        }

        val gson = Gson()
        val json = cacheLocal?.portada
        // Covers both a missing row, where json is null, and a row with no stored JSON; nothing is
        // emitted in either case.
        if (json.isNullOrEmpty()) {
            realm.close()
            return
        }

        try {
            // A parse failure is reported and nothing is emitted; the finally block still closes
            // the realm.
            val portada = gson.fromJson(json, PortadaDigital::class.java)
            portadaSubject.onNext(portada as PortadaDigital)
        } catch (e: Exception) {
            AppLogger.report(e)
        } finally {
            realm.close()
        }
    }

    @Synchronized
    fun savePortada(portadaJson: String?) {
        val realm = Realm.getDefaultInstance()
        val cacheLocal = LocalCache()
        realm.beginTransaction()
        try {
            cacheLocal.portada = portadaJson
            cacheLocal.key = "portada"
            realm.copyToRealmOrUpdate(cacheLocal)
            // Committing first lets the reload read the JSON just written; the call re-enters this
            // instance's lock, which @Synchronized allows.
            realm.commitTransaction()
            loadCachedPortada()
        } catch (e: Exception) {
            AppLogger.instance.logException(e)
            // On failure the transaction is rolled back and the exception is rethrown to the
            // caller.
            realm.cancelTransaction()
            throw e
        } finally {
            realm.close()
        }
    }
}
