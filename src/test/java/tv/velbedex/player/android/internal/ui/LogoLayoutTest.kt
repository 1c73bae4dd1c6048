package tv.velbedex.player.android.internal.ui

import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoLayoutTest {

    private val context = RuntimeEnvironment.getApplication()
    private val layout = LogoLayout(context, null)

    private fun logo(id: Int) = ImageView(context).apply {
        this.id = id
        setImageDrawable(ShapeDrawable().apply { intrinsicWidth = 200; intrinsicHeight = 100 })
    }

    @Test
    fun scalesLogosByTheViewsShareOfTheScreenAndAnchorsThemTopRight() {
        layout.addView(logo(7))
        val metrics = context.resources.displayMetrics
        val w = metrics.widthPixels / 2
        val h = metrics.heightPixels / 2
        layout.onSizeChanged(w, h, 0, 0)
        layout.onLayout(true, 0, 0, w, h)

        val view = layout.getChildAt(0)
        val scale = Math.sqrt((w * h).toFloat().toDouble() / (metrics.widthPixels * metrics.heightPixels)).toFloat()
        val expectedWidth = (scale * 200).toInt()
        assertEquals(expectedWidth, view.width)
        assertEquals((scale * 100).toInt(), view.height)
        assertEquals(w - expectedWidth, view.left)
        assertEquals(0, view.top)
    }

    @Test
    fun removedChildIsForgotten() {
        layout.addView(logo(7))
        layout.removeAllViews()
        assertEquals(0, layout.logos.size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun onlyImagesMayBeAdded() {
        layout.addView(View(context))
    }
}
