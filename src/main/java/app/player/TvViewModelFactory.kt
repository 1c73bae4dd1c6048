/*
 * Injected factory that builds a TvViewModel from the repository for whatever class is requested.
 * The unchecked cast only works when TvViewModel is asked for.
 */
package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.TvStreamingRepository
import javax.inject.Inject

class TvViewModelFactory @Inject constructor(val repository: TvStreamingRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TvViewModel(repository) as T
    }
}
