/*
 * Checks that MenuView shows only the tabs the settings layer marks visible, and that clicking the
 * quality tab swaps the main tabs for the quality submenu and sets the title. Settings,
 * QualityMenu and three anonymous SelectableListViewModel objects share one ControlsEventRouter
 * and an inert g_2 object, and each is attached to a PlayerConfig before use. The menu is added to
 * a FrameLayout with a generated id, and the parent is what goes into h_2 together with the map
 * from UiGroup to layer.
 */
package com.jwplayer.ui.views

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.extractor.text.ttml.h_2
import app.jwplayer.menu.BaseViewModel
import app.jwplayer.menu.SelectableListViewModel
import com.dortedex.abc.R
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.adaptive.QualityLevel
import com.jwplayer.pub.api.media.audio.AudioTrack
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel
import com.jwplayer.pub.ui.viewmodels.CaptionsMenuViewModel
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel
import com.jwplayer.pub.ui.viewmodels.SettingsMenuViewModel
import com.jwplayer.ui.g_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import player.eventdispatch.ControlsEventRouter

@RunWith(RobolectricTestRunner::class)
class MenuViewTest {
    /**
     * A single router on the main looper serves every layer in the test, since both BaseViewModel
     * and SelectableListViewModel take it in their constructors.
     */
    private val router = ControlsEventRouter(Handler(Looper.getMainLooper()))
    /**
     * Both overrides do nothing; unlike QualitySubmenuViewTest, this test counts no calls on them.
     */
    private val timer = object : g_2 {
        override fun a() {}
        override fun b() {}
    }

    /** The settings menu in its plainest form: its tabs and its layer (SettingsMenu waits for the player core). */
    inner class Settings : BaseViewModel(router), SettingsMenuViewModel {
        /**
         * This map has no value until the test sets it after the menu was handed its layers, so
         * the tab visibility arrives as a later update.
         */
        val tabs = MutableLiveData<Map<UiGroup, Boolean>>()
        /**
         * The remaining answers are fixed: at least one visible tab, never fullscreen, no reset
         * pending, and empty LiveData for the current quality, rate and submenu.
         */
        override fun getHasAtLeastOneVisibleTab(): LiveData<Boolean> = MutableLiveData(true)
        override fun getVisibleTabs(): LiveData<Map<UiGroup, Boolean>> = tabs
        override fun isFullscreen(): LiveData<Boolean> = MutableLiveData(false)
        override fun shouldResetMenu(): LiveData<Boolean> = MutableLiveData(false)
        override fun setShouldResetMenu(resetMenu: Boolean) {}
        override fun getCurrentQualityLevel(): LiveData<QualityLevel> = MutableLiveData()
        override fun getCurrentPlaybackRate(): LiveData<String> = MutableLiveData()
        override fun getSelectedSubmenu(): LiveData<UiGroup> = MutableLiveData()
        override fun setSelectedSubmenu(uiGroup: UiGroup) {}
        /**
         * isMenuOpen always answers true, while the open, close and back calls are no-ops, so
         * nothing in this layer's own state changes when the menu navigates.
         */
        override fun isMenuOpen() = true
        override fun openMenu() {}
        override fun closeMenu() {}
        override fun menuBack() {}
    }

    @Test
    fun theQualityTabOpensTheQualitySubmenu() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val settings = Settings()
        // This reuses the quality layer from QualitySubmenuViewTest, whose onItemSelected stores
        // the picked level as the current selection.
        val quality = QualitySubmenuViewTest.QualityMenu(router, timer)
        // The rates, captions and audio layers only fill their slots in the map; each returns the
        // inherited menuIconVisible and ignores selections.
        val rates = object : SelectableListViewModel(router, UiGroup.SETTINGS_PLAYBACK_SUBMENU, timer), PlaybackRatesMenuViewModel {
            override fun isMenuIconVisible(): LiveData<*> = menuIconVisible
            override fun onItemSelected(item: String) {}
        }
        val captions = object : SelectableListViewModel(router, UiGroup.SETTINGS_CAPTIONS_SUBMENU, timer), CaptionsMenuViewModel {
            override fun isMenuIconVisible(): LiveData<*> = menuIconVisible
            override fun onItemSelected(item: Caption) {}
        }
        val audio = object : SelectableListViewModel(router, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, timer), AudiotracksMenuViewModel {
            override fun isMenuIconVisible(): LiveData<*> = menuIconVisible
            override fun onItemSelected(item: AudioTrack) {}
        }
        listOf(settings, quality, rates, captions, audio).forEach { it.attach(PlayerConfig.Builder().build()) }
        val parent = FrameLayout(activity)
        val menu = MenuView(activity, null)
        menu.id = View.generateViewId()
        parent.addView(menu)
        menu.a(h_2(parent, hashMapOf<UiGroup, Any>(UiGroup.SETTINGS_MENU to settings,
            UiGroup.SETTINGS_QUALITY_SUBMENU to quality, UiGroup.SETTINGS_PLAYBACK_SUBMENU to rates,
            UiGroup.SETTINGS_CAPTIONS_SUBMENU to captions, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU to audio), Any(), activity))
        // Quality is marked true and playback false, so once the layer is shown the menu is
        // expected VISIBLE with the playback button GONE.
        settings.tabs.value = hashMapOf(UiGroup.SETTINGS_QUALITY_SUBMENU to true, UiGroup.SETTINGS_PLAYBACK_SUBMENU to false)
        settings.setUiLayerVisibility(true)
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(View.GONE, menu.playbackButton.visibility)

        // The click is expected to set the title to "Quality", hide mainTabs and show the child
        // with id submenu_quality_view.
        menu.qualityButton.performClick()

        assertEquals("Quality", menu.titleTextView.text.toString())
        assertEquals(View.GONE, menu.mainTabs.visibility)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.submenu_quality_view).visibility)
    }
}
