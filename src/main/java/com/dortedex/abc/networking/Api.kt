/*
 * Declares the content endpoints as Retrofit GET calls that return RxJava Observables. The
 * Retrofit instance therefore needs an RxJava call adapter and a converter for the model types.
 * Each request runs when its Observable is subscribed.
 */
package com.dortedex.abc.networking

import com.dortedex.abc.domain.models.AmData
import com.dortedex.abc.domain.models.AmFeeds
import com.dortedex.abc.domain.models.AmStreaming
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.domain.models.ClimaContainer
import com.dortedex.abc.domain.models.Cotizacion
import com.dortedex.abc.domain.models.FmData
import com.dortedex.abc.domain.models.FmFeeds
import com.dortedex.abc.domain.models.FmStreaming
import com.dortedex.abc.domain.models.PortadaDeportes
import com.dortedex.abc.domain.models.PortadaEspectaculos
import com.dortedex.abc.domain.models.ProgramaTvAhoraContainer
import com.dortedex.abc.domain.models.StreamingTV
import com.dortedex.abc.domain.models.TVFeeds
import com.dortedex.abc.domain.models.TvData
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The content API (Retrofit); paths are relative to the base URL setting (see injection.AppModule).
 */
interface Api {
    /**
     * This and getPortadaDigital hit the same path and return the raw body, leaving the caller to
     * parse it.
     */
    @GET("portada")
    fun getPortada(): Observable<ResponseBody>

    @GET("portada")
    fun getPortadaDigital(): Observable<ResponseBody>

    /**
     * Query values are appended in order: getSeccion("deportes", 20, 40) requests
     * seccion?seccion=deportes&size=20&from=40.
     */
    @GET("seccion")
    fun getSeccion(@Query("seccion") seccion: String, @Query("size") size: Int, @Query("from") from: Int): Observable<List<ArticleContainer>>

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path, which Retrofit
     * requires to end in a slash.
     */
    @GET("portada/deportes")
    fun getPortadaDeportes(): Observable<PortadaDeportes>

    @GET("portada/espectaculos")
    fun getPortadaEspectaculos(): Observable<PortadaEspectaculos>

    /**
     * The article URL travels as a query value, which Retrofit URL-encodes.
     */
    @GET("articulo")
    fun getSingleArticle(@Query("url") url: String): Observable<ArticleContainer>

    @GET("cotizaciones")
    fun getCotizaciones(): Observable<List<Cotizacion>>

    @GET("clima")
    fun getClima(): Observable<ClimaContainer>

    @GET("am")
    fun getAmData(): Observable<AmData>

    @GET("am/feeds")
    fun getAmFeeds(): Observable<AmFeeds>

    @GET("am/streaming")
    fun getAmStreaming(): Observable<AmStreaming>

    @GET("fm")
    fun getFmData(): Observable<FmData>

    /**
     * Unlike getAmFeeds, the FM feed comes back as a list.
     */
    @GET("fm/feeds")
    fun getFmFeed(): Observable<List<FmFeeds>>

    @GET("fm/streaming")
    fun getFmStreaming(): Observable<FmStreaming>

    @GET("tv/grilla")
    fun getGrillaTv(): Observable<TvData>

    @GET("tv/portada")
    fun getPortadaTv(): Observable<TVFeeds>

    @GET("tv/vivo")
    fun getVivoTv(): Observable<ProgramaTvAhoraContainer>

    @GET("tv/streaming")
    fun getTvStreaming(): Observable<StreamingTV>
}
