/*
 * Hands the view model provider one PortadaViewModel, built lazily on the first create call and
 * returned for every class asked for, whatever modelClass is.
 */
package app.portada

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.CoverRepository
import javax.inject.Inject

class PortadaViewModelFactory @Inject constructor(private val repository: CoverRepository) : ViewModelProvider.Factory {
    private val viewModel by lazy { PortadaViewModel(repository) }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
