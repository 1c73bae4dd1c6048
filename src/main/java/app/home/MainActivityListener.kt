/*
 * Routes three kinds of MainActivity events through one object that reads and mutates the
 * activity's fields. Closing the search view clears the search results and may bring back the
 * message dialog. Picking a bottom-navigation item builds that section's root fragment on first
 * use, keeps it in the activity and shows it. The consent callback starts ads only when consent
 * allows ad requests and rebuilds the options menu when privacy options are required.
 */
package app.home

import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.GoogleMobileAdsConsentManager
import com.dortedex.abc.presentation.activities.main.MainActivity
import app.am.AmRootFragment
import app.calrinia.FmRootFragment
import app.impreso.PrintFragment
import app.player.TvRootFragment
import app.portada.DigitalRootFragment

class MainActivityListener(private val activity: MainActivity) :
    SearchView.OnCloseListener, BottomNavigationView.OnNavigationItemSelectedListener,
    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {

    /**
     * Returning false leaves SearchView to carry out its own close behaviour after this cleanup.
     */
    override fun onClose(): Boolean {
        activity.setSearchVisible(true)
        val fragment = activity.searchFragment
        // Empties the existing adapter's list in place and refreshes it, so the fragment shows no
        // stale results when it is reopened.
        fragment?.let {
            val adapter = it.searchAdapter
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }
        val dialog = activity.messageDialog
        // The search fragment reference is dropped only when a message dialog exists to take its
        // place. Otherwise the reference is kept for reuse.
        if (dialog != null) {
            activity.searchFragment = null
            activity.showFragment(dialog)
        }
        return false
    }

    /**
     * Returns true for the five known items so the navigation view marks them selected, and false
     * for any other id. Each section fragment is created once and then reused from the activity's
     * field on every later selection.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_am -> {
                activity.setMenuVisible(true)
                activity.clearFragments()
                if (activity.amFragment == null) {
                    activity.amFragment = AmRootFragment()
                }
                val fragment = activity.amFragment!!
                activity.showFragment(fragment)
                activity.setSection(MainSection.AM)
                return true
            }
            R.id.navigation_home -> {
                activity.setMenuVisible(true)
                activity.clearFragments()
                if (activity.digitalFragment == null) {
                    activity.digitalFragment = DigitalRootFragment()
                }
                val fragment = activity.digitalFragment!!
                activity.showFragment(fragment)
                activity.setSection(MainSection.DIGITAL)
                return true
            }
            // Unlike AM, home and TV, this branch does not call clearFragments; it hides the tabs
            // directly.
            R.id.navigation_fm -> {
                activity.setMenuVisible(false)
                activity.binding.tabsLayout.visibility = View.GONE
                if (activity.fmFragment == null) {
                    activity.fmFragment = FmRootFragment()
                }
                val fragment = activity.fmFragment!!
                activity.showFragment(fragment)
                activity.setSection(MainSection.FM)
                return true
            }
            // Hides the header, tabs and footer instead of calling setMenuVisible, and also skips
            // clearFragments.
            R.id.navigation_impreso -> {
                activity.binding.headerLayout.visibility = View.GONE
                activity.binding.tabsLayout.visibility = View.GONE
                if (activity.printFragment == null) {
                    activity.printFragment = PrintFragment()
                }
                activity.binding.footerLayout.visibility = View.GONE
                val fragment = activity.printFragment!!
                activity.showFragment(fragment)
                activity.setSection(MainSection.PRINTED)
                return true
            }
            R.id.navigation_tv -> {
                activity.setMenuVisible(false)
                activity.clearFragments()
                if (activity.tvFragment == null) {
                    activity.tvFragment = TvRootFragment()
                }
                val fragment = activity.tvFragment!!
                activity.showFragment(fragment)
                activity.setSection(MainSection.TV)
                return true
            }
            else -> return false
        }
    }

    /**
     * A non-null form error is only logged; the ad and menu checks below still run.
     */
    override fun onConsentInfoUpdated(formError: FormError?) {
        formError?.let {
            Log.d("MainActivity", "${it.errorCode}: ${it.message}")
        }
        val consentManager = activity.googleMobileAdsConsentManager
        // Ads are initialized only when the consent state permits ad requests.
        if (consentManager.consentInformation.canRequestAds()) {
            activity.initializeAds()
        }
        val consentManagerAfter = activity.googleMobileAdsConsentManager
        // When privacy options are REQUIRED, the options menu is invalidated so the activity
        // rebuilds it.
        if (consentManagerAfter.consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        ) {
            activity.invalidateOptionsMenu()
        }
    }
}
