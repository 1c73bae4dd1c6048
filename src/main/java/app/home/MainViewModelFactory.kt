/*
 * Supplies ViewModels through an injected factory that always builds a MainActivityViewModel from
 * the four injected dependencies.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ContentStore as ApiClient
import app.repository.ApiHolder
import com.dortedex.abc.data.FmRepository
import com.dortedex.abc.presentation.activities.main.MainActivityViewModel as ClimaViewModel
import javax.inject.Inject
import okhttp3.OkHttpClient

class MainViewModelFactory @Inject constructor(
    val amRepository: ApiClient,
    val fmRepository: FmRepository,
    val mainRepository: ApiHolder,
    val okHttpClient: OkHttpClient
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ClimaViewModel(amRepository, fmRepository, mainRepository, okHttpClient) as T
    }
}
