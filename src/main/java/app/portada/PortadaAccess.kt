package app.portada

import app.repository.CoverRepository
import com.dortedex.abc.di.AppComponent2
import java.util.WeakHashMap
import javax.inject.Provider

private val factories = WeakHashMap<AppComponent2, PortadaViewModelFactory>()

/**
 * The front page view model factory, over a repository on the component's API; one per component, so the
 * front page, its tabs and an opened article share its view model (the article's related list reads its cache).
 */
val AppComponent2.portadaViewModelFactoryProvider: Provider<PortadaViewModelFactory>
    get() = Provider { synchronized(factories) { factories.getOrPut(this) { PortadaViewModelFactory(CoverRepository(api())) } } }
