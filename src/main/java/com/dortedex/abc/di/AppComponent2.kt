/*
 * Lists what the app pulls from the injection component: repositories, the Retrofit Api, the main
 * view model factory and a named search URL.
 */
package com.dortedex.abc.di

import app.home.MainViewModelFactory
import app.repository.ContentStore
import app.repository.TvStreamingRepository
import com.dortedex.abc.data.AmRepository
import com.dortedex.abc.data.DigitalRepository
import com.dortedex.abc.networking.Api
import javax.inject.Named
import javax.inject.Provider

/**
 * What the app's parts take from the component (AppComponent extends it).
 */
interface AppComponent2 {
    /**
     * Each get() asks the component, so its scoping decides whether a new instance comes back.
     */
    val amRepositoryProvider: Provider<ContentStore>
    val tvStreamingRepositoryProvider: Provider<TvStreamingRepository>

    fun mainViewModelFactory(): MainViewModelFactory
    fun amRepository(): AmRepository
    fun digitalRepository(): DigitalRepository
    fun api(): Api

    /**
     * The qualifier keeps this String apart from any other String binding.
     */
    @Named("searchUrl")
    fun searchUrl(): String
}
