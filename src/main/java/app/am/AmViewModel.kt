package app.am

import androidx.lifecycle.ViewModel
import app.repository.ContentStore

/**
 * The AM view model; its screens read the AM store through [repository].
 */
class AmViewModel(val repository: ContentStore) : ViewModel()
