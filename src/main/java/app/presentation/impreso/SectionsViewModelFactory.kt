/*
 * Builds a new SectionsViewModel on each create call and casts it to whatever class the provider
 * asked for.
 */
package app.presentation.impreso

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class SectionsViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SectionsViewModel() as T
    }
}
