package app.analytics

import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Records a screen event with the screen that raised it.
 */
class AnalyticsTracker {
    fun trackEvent(name: String, screen: Fragment) {
        Timber.i("event %s on %s", name, screen.javaClass.simpleName)
    }
}
