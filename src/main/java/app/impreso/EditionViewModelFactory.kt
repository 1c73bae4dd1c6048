/*
 * Builds the print edition view model from the factory and repository it was given, whatever class
 * the provider asks for.
 */
package app.impreso

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import data.EdicionImpresaRepository2
import data.EdicionImpresaViewModelFactory

class EditionViewModelFactory(
    private val factory: EdicionImpresaViewModelFactory,
    private val repository: EdicionImpresaRepository2
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for any other class fails where the result is used.
        return EdicionImpresaViewModel(factory, repository) as T
    }
}
