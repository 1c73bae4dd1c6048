/*
 * Checks QualitySubmenuView against a QualityMenu layer. The radio buttons follow the layer's list
 * and selection, and a click selects the matching level and calls the timer's b() once. A CONTROLS
 * event carrying false hides the view, and after view.a() the view no longer follows list changes.
 * bind() hands the view its layer before setting the two levels and the selection, so every test
 * starts with 360p checked.
 */
package com.jwplayer.ui.views

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.extractor.text.ttml.h_2
import app.jwplayer.menu.SelectableListViewModel
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.ControlsEvent
import com.jwplayer.pub.api.media.adaptive.QualityLevel
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel
import com.jwplayer.ui.g_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.eventdispatch.ControlsEventRouter
import player.events.ControlsEvent2

@RunWith(RobolectricTestRunner::class)
class QualitySubmenuViewTest {

    /** The quality menu in its plainest form: a pick becomes the selection (QualityMenuViewModel waits for the player core). */
    class QualityMenu(router: ControlsEventRouter, timer: g_2) :
        SelectableListViewModel(router, UiGroup.SETTINGS_QUALITY_SUBMENU, timer), QualityLevelMenuViewModel {
        /**
         * resetControlsTimer runs before the selection is stored; one click in the view is
         * expected to leave timerRestarts at exactly 1.
         */
        override fun onItemSelected(item: QualityLevel) {
            resetControlsTimer()
            currentlySelectedItem.value = item
        }

        override fun isMenuIconVisible(): LiveData<*> = menuIconVisible
        /**
         * The label is always "Auto", whatever level is currently selected.
         */
        override fun getVisualQualityLabel(): LiveData<*> = MutableLiveData("Auto")
    }

    /**
     * These are two levels with track indexes 0 and 1, in list order, so radio child 1 is the 720p
     * button.
     */
    private val levels = listOf(
        QualityLevel.Builder().label("360p").trackIndex(0).build(),
        QualityLevel.Builder().label("720p").trackIndex(1).build())
    private val router = ControlsEventRouter(Handler(Looper.getMainLooper()))
    /**
     * This counts calls to the timer's b(); only the click test checks it.
     */
    private var timerRestarts = 0
    private val timer = object : g_2 {
        override fun a() {}
        override fun b() { timerRestarts++ }
    }
    private lateinit var menu: QualityMenu
    private lateinit var view: QualitySubmenuView

    @Before
    fun bind() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        menu = QualityMenu(router, timer)
        menu.attach(PlayerConfig.Builder().build())
        view = QualitySubmenuView(activity, null)
        view.a(h_2(view, hashMapOf<UiGroup, Any>(UiGroup.SETTINGS_QUALITY_SUBMENU to menu), Any(), activity))
        menu.itemList.value = levels
        // The selection is set after the item list, so the view already has both buttons when 360p
        // becomes the checked one.
        menu.currentlySelectedItem.value = levels[0]
    }

    @Test
    fun pickingALevelSelectsItInTheMenu() {
        menu.setUiLayerVisibility(true)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("360p", (view.findViewById<RadioButton>(view.checkedRadioButtonId)).text)

        (view.getChildAt(1) as RadioButton).performClick()

        assertEquals(levels[1], menu.currentlySelectedItem.value)
        assertEquals("720p", (view.findViewById<RadioButton>(view.checkedRadioButtonId)).text)
        assertEquals(1, timerRestarts)
    }

    @Test
    fun hiddenControlsHideTheSubmenu() {
        menu.setUiLayerVisibility(true)
        // The router was built on a main-looper Handler, so idle() drains that looper before the
        // view's visibility is read.
        router.c(ControlsEvent2.CONTROLS, ControlsEvent(null, false))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun unbindingStopsFollowingTheMenu() {
        // After view.a(), the one-item list is expected to change nothing: childCount stays at the
        // earlier 2 buttons and the view stays GONE.
        view.a()
        menu.itemList.value = levels.take(1)

        assertEquals(View.GONE, view.visibility)
        assertEquals(2, view.childCount)
        assertTrue(!view.b())
    }
}
