/*
 * Handles search text input. Each text change starts a search on the IO dispatcher and shows the
 * progress indicator. A submit replaces any pending SearchRunnable with a new one.
 */
package app.home

import androidx.appcompat.widget.SearchView
import com.dortedex.abc.presentation.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchQueryListener(private val activity: MainActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Cancel the pending runnable and post a new one delayed by 2 s
        val handler = activity.handler
        // Passing null removes every pending callback and message on the activity's handler, not
        // only earlier search runnables.
        handler.removeCallbacksAndMessages(null)
        query?.let {
            val runnable = SearchRunnable(activity, it)
            handler.postDelayed(runnable, 2000L)
        }
        // Returning false lets SearchView keep its default handling of the submit.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { text ->
            activity.searchQuery = text
            val viewModel = activity.mainActivityViewModel
            // A new, unscoped coroutine is started for every text change, and earlier ones are not
            // cancelled.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.search(text)
            }
            activity.searchFragment?.showProgress(true)
        }
        return false
    }
}
