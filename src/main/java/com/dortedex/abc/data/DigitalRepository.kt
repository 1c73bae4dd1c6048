/*
 * Fetches the digital portada as raw JSON, stores it in Realm under the PORTADA cache key, and
 * publishes the parsed PortadaDigital through a BehaviorSubject. Construction starts a network
 * fetch and, on a separate thread, publishes any portada already cached. A successful download is
 * saved, re-read from Realm and published, then a loaded event goes out on the EventBus; a failure
 * posts an error event. Saving and loading lock on the repository instance, so they never
 * interleave.
 */
package com.dortedex.abc.data

import com.google.gson.Gson
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.LocalCache
import com.dortedex.abc.domain.models.PortadaDigital
import com.dortedex.abc.presentation.views.portada_digital.PortadaDigitalErrorEvent
import com.dortedex.abc.presentation.views.portada_digital.PortadaDigitalLoadedEvent
import com.dortedex.abc.utils.LocalCacheKeys
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Singleton
import com.dortedex.abc.networking.Api as ApiService
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@Singleton
class DigitalRepository @Inject constructor(val api: ApiService) {
    val portadaSubject: BehaviorSubject<PortadaDigital> = BehaviorSubject.create()

    val disposables = CompositeDisposable()
    val articleCache: HashMap<String, List<ArticleContainer>> = HashMap()

    init {
        fetchPortada()
        // Publish the locally cached portada without blocking the caller
        Thread { loadCachedPortada() }.start()
    }

    fun fetchPortada() {
        disposables.add(
                api.getPortadaDigital()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .retry(3)
                        .subscribe({ body: ResponseBody ->
                            body.use {
                                // An exception thrown here reaches the error handler below, which
                                // posts the error event instead.
                                savePortada(this, it.string())
                                EventBus.getDefault().post(PortadaDigitalLoadedEvent())
                            }
                        }
                        ) {
                            EventBus.getDefault().post(PortadaDigitalErrorEvent())
                            Timber.e(it)
                        }
        )
    }

    /**
     * Locks the same monitor that savePortada takes, so the nested call from savePortada re-enters
     * the lock that its thread already holds.
     */
    @Synchronized
    fun loadCachedPortada() {
        val realm = Realm.getDefaultInstance()
        try {
            val localCache = realm.where(LocalCache::class.java).equalTo("key", LocalCacheKeys.PORTADA.key).findFirst()
            // A deleted or otherwise invalid cache entry is ignored
            if (localCache != null && !localCache.isValid) return
            val portada = localCache?.portada
            // Covers both a missing cache row and an empty stored string.
            if (portada.isNullOrEmpty()) return
            val gson = Gson()
            try {
                // Malformed JSON is logged and nothing is published, so subscribers keep the
                // previous portada.
                portadaSubject.onNext(gson.fromJson(portada, PortadaDigital::class.java))
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        } finally {
            realm.close()
        }
    }

    companion object {
        @JvmStatic
        fun savePortada(repository: DigitalRepository, portada: String) {
            synchronized(repository) {
                val realm = Realm.getDefaultInstance()
                val localCache = LocalCache()
                realm.beginTransaction()
                try {
                    localCache.portada = portada
                    localCache.key = LocalCacheKeys.PORTADA.key
                    // Replaces an existing row with the same primary key rather than adding a
                    // duplicate.
                    realm.copyToRealmOrUpdate(localCache)
                    realm.commitTransaction()
                    // Reloads after the commit so subscribers receive the newly saved portada.
                    repository.loadCachedPortada()
                }
                catch (e: Exception) {
                    // Failures are logged and rethrown, so the caller does not post the loaded event
                    // after a failed save.
                    Timber.e(e)
                    realm.cancelTransaction()
                    throw e
                }
                finally {
                    realm.close()
                }
            }
        }
    }
}
