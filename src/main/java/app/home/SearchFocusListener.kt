/*
 * Opens the search fragment when the search field gains focus, hiding the search control and
 * reusing the fragment already held by the activity.
 */
package app.home

import android.view.View
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.views.search.SearchFragment

class SearchFocusListener(private val activity: MainActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus does nothing; closing the search is handled by
        // MainActivityListener.onClose.
        if (hasFocus) {
            activity.setSearchVisible(false)
            if (activity.searchFragment == null) {
                activity.searchFragment = SearchFragment()
            }
            val fragment = activity.searchFragment!!
            activity.showFragment(fragment)
        }
    }
}
