/*
 * Loads the list of printed editions once, at construction, on the io scheduler and republishes
 * each result through listSubject, with disposables tying the subscription to the ViewModel's
 * lifetime.
 */
package com.dortedex.abc.presentation.views.impreso

import androidx.lifecycle.ViewModel
import com.dortedex.abc.domain.models.EdicionImpresa
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import usecases.CompraEdicionImpresaUseCase
import usecases.ListadoEdicionImpresaUseCase

class EdicionImpresaViewModel(
	listadoEdicionImpresaUseCase: ListadoEdicionImpresaUseCase,
	val compraEdicionImpresaUseCase: CompraEdicionImpresaUseCase
) : ViewModel() {

	val listSubject: PublishSubject<List<EdicionImpresa>> = PublishSubject.create()
	val disposables = CompositeDisposable()


	init {
		// A PublishSubject replays nothing, so an observer that subscribes to listSubject after
		// the list arrives never receives it; emissions arrive on an io thread.
		disposables.add(
			listadoEdicionImpresaUseCase.repository.getEdicionesImpresas()
				.subscribeOn(Schedulers.io())
				.subscribe(
					{ listSubject.onNext(it) },
					EdicionImpresaViewModelObsError.instance
				)
		)
	}

	override fun onCleared() {
		// Clearing disposes the fetch, so a result still pending is not delivered.
		disposables.clear()
	}

}
