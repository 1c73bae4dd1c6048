/*
 * Supplies ViewModelProvider with an AmViewModel over the injected ContentStore, returned through
 * an unchecked cast whatever class is asked for.
 */
package app.am

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ContentStore
import javax.inject.Inject

class AmViewModelFactory
@Inject
constructor(
    val repository: ContentStore
) : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return AmViewModel(repository) as T
    }

   
}
