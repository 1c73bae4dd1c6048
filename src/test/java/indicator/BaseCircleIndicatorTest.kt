/*
 * Checks BaseCircleIndicator through an anonymous subclass with 12×10 dots, margins of 4,
 * white_radius as the selected background and 0 as the unselected one, against a three-page
 * ViewPager. updateIndicators(count, position) is expected to keep one child per page and give
 * only the child at position a background. It should report each created position to the listener,
 * drop children from the end when the count shrinks, and leave every dot bare for position -1.
 */
package indicator

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dortedex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseCircleIndicatorTest {

    private val context = RuntimeEnvironment.getApplication()

    private val pager = ViewPager(context).apply {
        // The adapter supplies only the count of 3 and lets currentItem be set; its pages are
        // plain Views that are added and removed directly.
        adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                    container.removeView(obj as View)
        }
    }

    /**
     * indicatorCreatedListener appends each position it receives, in call order, so the first test
     * can expect 0, 1, 2.
     */
    private val created = mutableListOf<Int>()

    private val indicator = object : BaseCircleIndicator(context, null) {}.apply {
        val config = IndicatorConfig()
        indicatorWidth = 12
        indicatorHeight = 10
        indicatorMargin = 4
        indicatorBackgroundResId = R.drawable.white_radius
        // With 0 as the unselected resource, the tests expect unselected dots to have a null
        // background rather than a drawable.
        indicatorUnselectedBackgroundResId = 0
        // The out animator comes from createAnimator(config), while the in animator is inflated
        // from the same config's animatorResId; the last test checks that the out one carries
        // ReverseInterpolator.
        indicatorImmediateAnimatorOut = createAnimator(config)
        indicatorImmediateAnimatorIn = android.animation.AnimatorInflater.loadAnimator(context, config.animatorResId)
        indicatorCreatedListener = IndicatorCreatedListener { _, position -> created.add(position) }
    }

    /**
     * The background's Robolectric shadow tells which drawable resource it was created from.
     */
    private fun selectedDot(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun showsOneDotPerPageAndMarksTheCurrentOne() {
        pager.currentItem = 1
        indicator.updateIndicators(pager.adapter!!.count, pager.currentItem)

        assertEquals(3, indicator.childCount)
        assertEquals(R.drawable.white_radius, selectedDot(indicator.getChildAt(1)))
        assertNull(indicator.getChildAt(0).background)
        assertNull(indicator.getChildAt(2).background)
        val params = indicator.getChildAt(0).layoutParams as LinearLayout.LayoutParams
        assertEquals(12, params.width)
        assertEquals(4, params.leftMargin)
        assertEquals(4, params.rightMargin)
        assertEquals(listOf(0, 1, 2), created)
        assertEquals(1, indicator.currentPosition)
    }

    @Test
    fun fewerPagesDropDotsFromTheEnd() {
        // Three dots with the last selected, then two with the first selected: the old first child
        // must be the same object and now carry the selected background, so existing dots are
        // reused and restyled.
        indicator.updateIndicators(3, 2)
        val first = indicator.getChildAt(0)
        indicator.updateIndicators(2, 0)
        assertEquals(2, indicator.childCount)
        assertTrue(first === indicator.getChildAt(0))
        assertEquals(R.drawable.white_radius, selectedDot(first))
    }

    @Test
    fun positionOutsideThePagesLeavesEveryDotUnselected() {
        indicator.updateIndicators(pager.adapter!!.count, -1)
        for (i in 0 until 3) assertNull(indicator.getChildAt(i).background)
        assertEquals(-1, indicator.currentPosition)
    }

    @Test
    fun withoutAnOutAnimatorTheInOneIsPlayedInReverse() {
        assertTrue(indicator.indicatorImmediateAnimatorOut.interpolator is ReverseInterpolator)
        // ReverseInterpolator maps 0 to 1, so an animator using it runs from its end back to its
        // start.
        assertEquals(1f, ReverseInterpolator().getInterpolation(0f))
    }
}
