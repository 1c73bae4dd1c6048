/*
 * Builds a day-keyed view of the FM week schedule and a provider for the FM view model factory.
 * The schedule map is rebuilt on each read, with keys in order "1" to "7".
 */
package app.calrinia

import com.dortedex.abc.di.AppComponent2
import com.dortedex.abc.domain.models.FmData
import com.dortedex.abc.domain.models.RadioShow
import javax.inject.Provider

/**
 * The week's shows by day number, 1 (Sunday) to 7 (Saturday).
 */
val FmData.schedule: Map<String, Array<RadioShow>>
    get() = linkedMapOf(
        "1" to grilla.domingo,
        "2" to grilla.lunes,
        "3" to grilla.martes,
        "4" to grilla.miercoles,
        "5" to grilla.jueves,
        "6" to grilla.viernes,
        "7" to grilla.sabado
    )

/**
 * Each get() builds a new factory around the fmRepository taken from mainViewModelFactory();
 * nothing is cached.
 */
fun AppComponent2.cardinalFmViewModelFactory(): Provider<FmViewModelFactory> =
    Provider { FmViewModelFactory(mainViewModelFactory().fmRepository) }
