/*
 * Drives the main screen. onCreate applies the saved theme and sends first-time users to
 * onboarding. Otherwise it builds the views, the search view model and the listeners, selects the
 * saved start section and starts consent gathering. Listener classes call back into it to swap
 * section fragments, show or hide the header, footer and tabs, and start ads. While started, it
 * takes EventBus events for loading, article selection, now-playing and search paging, and it
 * merges search pages into the search fragment's adapter.
 */
package com.dortedex.abc.presentation.activities.main

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.home.MainActivityListener
import app.home.MainClickListener
import app.home.MainSection
import app.home.SearchFocusListener
import app.home.SearchQueryListener
import app.messages.LoadingEvent
import app.portada.ArticleSelectedEvent
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.databinding.ActivityMainBinding
import com.dortedex.abc.presentation.views.onboarding.OnBoardingActivity
import com.dortedex.abc.presentation.views.portada_digital.internas.DigitalArticleActivity
import com.dortedex.abc.presentation.views.search.SearchFragment
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.cast.framework.CastContext
import events.PlaybackPositionEvent
import messages.NowPlayingMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: header with search, the sections' fragments, the radio mini-player and the bottom
 * navigation (Portada, AM, FM, TV, Impreso) handled by MainActivityListener.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Left unset when onCreate sends the user to onboarding.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var sharedPref: SharedPreferences
    val handler = Handler(Looper.getMainLooper())
    var searchFragment: SearchFragment? = null
    /**
     * The query that onSearchPage asks further pages of.
     */
    var searchQuery = ""
    /** The section fragment shown before search opened; shown again when search closes. */
    var messageDialog: Fragment? = null
    var amFragment: Fragment? = null
    var digitalFragment: Fragment? = null
    var fmFragment: Fragment? = null
    var printFragment: Fragment? = null
    var tvFragment: Fragment? = null
    /**
     * setMenuVisible reads this and keeps the tabs gone while it is true, even when the menu
     * shows.
     */
    var tabsHidden = false
    private var section = MainSection.DIGITAL
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    lateinit var mainActivityViewModel: MainActivityViewModel
    /** Index of the search page asked for by "load more"; 0 while a new query is shown. */
    private var searchIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the activity is created in that mode.
        sharedPref = getSharedPreferences(getString(R.string.abc_pref), MODE_PRIVATE)
        // The saved theme, as ThemeChoiceListener stores it: 0 day, 1 night, 2 the system's.
        when (sharedPref.getInt(getString(R.string.day_night_theme), 0)) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            // Any other stored value matches no branch and leaves the night mode unchanged.
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        super.onCreate(savedInstanceState)
        // The onboarding pages come first until their start button stores the flag (MultiClickListener 15).
        if (!sharedPref.getBoolean(getString(R.string.on_boarding_loaded), false)) {
            // Finishing inside onCreate skips onStart and onStop, so this instance never registers
            // with EventBus.
            startActivity(Intent(this, OnBoardingActivity::class.java))
            finish()
            return
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The manifest names the Cast options provider; the Dailymotion player's CastManager takes the shared
        // CastContext as ready, so it is made here, where the app starts.
        CastContext.getSharedInstance(this, ContextCompat.getMainExecutor(this))

        // The view model is scoped to this activity, so it survives configuration changes; the
        // factory comes from the app's component.
        mainActivityViewModel = ViewModelProvider(this, AbcApp.instance.appComponent.mainViewModelFactory())
            .get(MainActivityViewModel::class.java)
        // Results that arrive while no search fragment exists are dropped.
        mainActivityViewModel.searchResult.observe(this) { result ->
            searchFragment?.let { fragment ->
                val adapter = fragment.searchAdapter
                // Index 0 means a new query, so the old items are cleared; a "load more" page,
                // index 3 say, is appended instead. A null items list adds nothing but still
                // clears on index 0.
                if (searchIndex == 0) adapter.items.clear()
                result.items?.let { adapter.items.addAll(it) }
                // Reset so the next result replaces the list, unless onSearchPage sets an index
                // again.
                searchIndex = 0
                adapter.notifyDataSetChanged()
                fragment.showProgress(false)
            }
        }

        // One listener serves navigation, search closing and, below, consent completion.
        val listener = MainActivityListener(this)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(listener)
        binding.searchView.setOnCloseListener(listener)
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
        // Each button passes its own code to the shared click listener: 0 btnPlay, 1 btnStop, 2
        // btnClima, 3 btnSettings, 4 btnCloseTabs.
        binding.btnPlay.setOnClickListener(MainClickListener(this, 0))
        binding.btnStop.setOnClickListener(MainClickListener(this, 1))
        binding.btnClima.setOnClickListener(MainClickListener(this, 2))
        binding.btnSettings.setOnClickListener(MainClickListener(this, 3))
        binding.btnCloseTabs.setOnClickListener(MainClickListener(this, 4))

        // The saved start section, in UserPreferencesActivity.channelNames order.
        val startItems = intArrayOf(
            R.id.navigation_home, R.id.navigation_tv, R.id.navigation_am, R.id.navigation_fm, R.id.navigation_impreso
        )
        // A stored 1 selects navigation_tv, and any index outside 0..4 falls back to home. Setting
        // selectedItemId fires the navigation listener set above, so that listener has to be in
        // place first.
        val start = sharedPref.getInt(getString(R.string.start_from_key), 0)
        binding.bottomNavigation.selectedItemId = startItems.getOrElse(start) { R.id.navigation_home }

        // Consent starts once the UI is built, and its outcome goes to the same listener.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager(this)
        googleMobileAdsConsentManager.gatherConsent(this, listener)
    }

    override fun onStart() {
        super.onStart()
        // Subscribed only between onStart and onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    fun setSearchVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnClima.visibility = visibility
        binding.btnSettings.visibility = visibility
    }

    fun setMenuVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.headerLayout.visibility = visibility
        binding.footerLayout.visibility = visibility
        // The tabs show only when the menu does and tabsHidden is false.
        binding.tabsLayout.visibility = if (visible && !tabsHidden) View.VISIBLE else View.GONE
    }

    fun clearFragments() {
        // Removes every fragment the manager holds, not only the container's, and commits at once
        // so the next transaction starts from an empty state.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNow()
    }

    fun showFragment(fragment: Fragment) {
        if (fragment !== searchFragment) {
            messageDialog = fragment
        }
        // replace drops whatever the container held. commitNow runs it synchronously and throws
        // IllegalStateException once the state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
    }

    fun setSection(section: MainSection) {
        this.section = section
    }

    fun initializeAds() {
        MobileAds.initialize(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(event: LoadingEvent) {
        binding.loadingView.visibility = if (event.loading) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArticleSelected(event: ArticleSelectedEvent) {
        // Carries the event's values under the keys "article" and "seccion".
        val intent = Intent(this, DigitalArticleActivity::class.java)
        intent.putExtra("article", event.article)
        intent.putExtra("seccion", event.seccion)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNowPlaying(message: NowPlayingMessage) {
        binding.playerTitle.text = message.station
    }

    /** "Load more" in the search list: the next page of the current query. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchPage(event: PlaybackPositionEvent) {
        // Set before the request so that the observer appends the page; for position 2, the view
        // model is asked for page 2 of searchQuery.
        searchIndex = event.position
        mainActivityViewModel.search(searchQuery, event.position)
    }
}
