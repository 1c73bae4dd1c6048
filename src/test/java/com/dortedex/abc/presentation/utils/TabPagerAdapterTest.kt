/*
 * Hosts a ViewPager and TabLayout in a bare activity to check that TabPagerAdapter gives the tabs
 * their titles. It also checks that each page's fragment is added under the pager's tag scheme and
 * that the visible hint moves on tab clicks. A second test checks that MessageDialogFragment's
 * loading helpers post LoadingEvent on the default EventBus.
 */
package com.dortedex.abc.presentation.utils

import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.messages.LoadingEvent
import app.piano.MessageDialogFragment
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The section tabs' pager adapter (as the root fragments use it) and the fragments' loading messages.
 */
@RunWith(RobolectricTestRunner::class)
class TabPagerAdapterTest {

    /**
     * Records each LoadingEvent's flag in arrival order.
     */
    class Loading {
        val states = mutableListOf<Boolean>()

        @Subscribe
        fun onLoading(event: LoadingEvent) {
            states.add(event.loading)
        }
    }

    @Test
    fun tabsTakeTheTitlesAndPagesAreAddedUnderTheirTags() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The pager needs an id because page fragment tags are built from it and the position,
        // giving "android:switcher:4242:0" for page 0.
        val pager = ViewPager(activity).apply { id = 4242 }
        val tabs = TabLayout(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(pager)
        })
        val fragments = arrayOf(MessageDialogFragment(), MessageDialogFragment())
        pager.adapter = TabPagerAdapter(activity.supportFragmentManager, fragments, arrayOf("EN VIVO ", "PROGRAMACIÓN"))
        tabs.setupWithViewPager(pager)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, tabs.tabCount)
        assertEquals("PROGRAMACIÓN", tabs.getTabAt(1)!!.text)
        assertSame(fragments[0], activity.supportFragmentManager.findFragmentByTag("android:switcher:4242:0"))
        // The current page's fragment has its user-visible hint set; clicking tab 1 moves the hint
        // to the second fragment.
        assertTrue(fragments[0].userVisibleHint)

        tabs.getTabAt(1)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(fragments[1], activity.supportFragmentManager.findFragmentByTag("android:switcher:4242:1"))
        assertTrue(fragments[1].userVisibleHint)
        assertFalse(fragments[0].userVisibleHint)
    }

    @Test
    fun showAndHideLoadingPostTheLoadingMessage() {
        val loading = Loading()
        EventBus.getDefault().register(loading)
        // Both posts are delivered before unregister runs, so the recorded states read true then
        // false.
        try {
            MessageDialogFragment.showLoading()
            MessageDialogFragment.hideLoading()
        } finally {
            EventBus.getDefault().unregister(loading)
        }
        assertEquals(listOf(true, false), loading.states)
    }
}
