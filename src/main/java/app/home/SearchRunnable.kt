package app.home

import com.dortedex.abc.presentation.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs a submitted search: the query becomes the activity's current one and its first page is
 * asked for off the main thread.
 */
class SearchRunnable(private val activity: MainActivity, private val query: String) : Runnable {
    override fun run() {
        activity.searchQuery = query
        activity.searchFragment?.showProgress(true)
        val viewModel = activity.mainActivityViewModel
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.search(query)
        }
    }
}
