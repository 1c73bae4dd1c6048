package app.portada

import app.repository.CoverRepository
import com.dortedex.abc.di.AppComponent2
import javax.inject.Provider

/**
 * The front page view model factory, over a repository on the component's API.
 */
val AppComponent2.portadaViewModelFactoryProvider: Provider<PortadaViewModelFactory>
    get() = Provider { PortadaViewModelFactory(CoverRepository(api())) }
