/*
 * Creates an FmViewModel backed by the injected FmRepository.
 */
package app.calrinia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dortedex.abc.data.FmRepository
import javax.inject.Inject

class FmViewModelFactory @Inject constructor(val repository: FmRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; every call returns a new FmViewModel over the same repository.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FmViewModel(repository) as T
    }
}
