package app.repository

import logging.AppLogger
import com.google.gson.Gson
import com.dortedex.abc.domain.models.LocalCache
import com.dortedex.abc.domain.models.StreamingTV
import com.dortedex.abc.networking.Api
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmQuery
import javax.inject.Inject

/**
 * Repositorio para gestionar el stream de TV en vivo
 *
 * Características:
 * - Carga desde API
 * - Cache local
 * - Warm-up de cache al inicializar
 */
class TvStreamingRepository @Inject constructor(
    val api: Api
) {

    val tvStreamingSubject: BehaviorSubject<StreamingTV> = BehaviorSubject.create()
    val disposables = CompositeDisposable()

    init {
        AppLogger.info("TvRepository inicializado")
        // The API load and the background cache read both emit to the BehaviorSubject.
        // The cached value is only emitted if no API value has arrived yet.
        loadTvStreaming()
        // Warm-up: cargar desde cache en background
        Thread {
            loadTvStreamingFromCache()
        }.start()
    }

    /**
     * Carga el streaming de TV desde la API
     */
    fun loadTvStreaming() {
        AppLogger.info("Iniciando llamada API para TV streaming")

        val disposable = api.getTvStreaming()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .retry(2) // Reintentar hasta 2 veces si falla
            .subscribe(
                { streaming ->
                    AppLogger.info("STREAMING CARGADO DESDE API: service=${streaming.service}, url=${streaming.url}")
                    synchronized(this@TvStreamingRepository) {
                        tvStreamingSubject.onNext(streaming)
                    }
                },
                { error ->
                    AppLogger.error(error, "ERROR CARGANDO STREAMING DESDE API: ${error.message}")
                }
            )

        disposables.add(disposable)
    }

    /**
     * Carga el streaming desde caché local
     */
    @Synchronized
    fun loadTvStreamingFromCache() {
        AppLogger.info("Buscando streaming en caché local")

        val realm = Realm.getDefaultInstance()
        val query: RealmQuery<LocalCache> = realm.where(LocalCache::class.java)
        val cache = query.equalTo("key", "tv_streaming").findFirst()

        // Verificar si el caché es válido
        if (cache != null && !cache.isValid()) {
            AppLogger.info("Caché no válido")
            realm.close()
            return
        }

        val gson = Gson()
        val json = cache?.tvStreaming

        if (!json.isNullOrEmpty()) {
            try {
                val cachedStreaming: StreamingTV = gson.fromJson(json, StreamingTV::class.java)
                AppLogger.info("STREAMING CARGADO DESDE CACHÉ: service=${cachedStreaming.service}, url=${cachedStreaming.url}")
                if (!tvStreamingSubject.hasValue()) {
                    tvStreamingSubject.onNext(cachedStreaming)
                }
            } catch (e: Exception) {
                AppLogger.error(e, "Error parsing TV streaming from cache")
            } finally {
                realm.close()
            }
        } else {
            AppLogger.info("Caché vacío - Primera vez que se carga el streaming")
            realm.close()
        }
    }
}
