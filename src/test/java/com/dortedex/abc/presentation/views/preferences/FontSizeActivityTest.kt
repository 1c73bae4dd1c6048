package com.dortedex.abc.presentation.views.preferences

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.content.blocks.ContentAdapter
import app.portada.Section
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.presentation.views.portada_digital.internas.DigitalArticleActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServerRule

/** The font size from preferences: the preview follows the bar, the size is saved and articles use it. */
@RunWith(RobolectricTestRunner::class)
class FontSizeActivityTest {

    @Test
    fun barSetsPreviewAndSavedSizeThatArticlesUse() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE)
        val preferences = Robolectric.buildActivity(UserPreferencesActivity::class.java).setup().get()
        preferences.findViewById<View>(R.id.fontSizeConstraint).performClick()
        val intent = shadowOf(preferences).nextStartedActivity
        val activity = Robolectric.buildActivity(FontSizeActivity::class.java, intent).setup().get()

        activity.findViewById<SeekBar>(R.id.fontSizeSeekBar).progress = 5
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, app.resources.displayMetrics)
        assertEquals(px, activity.findViewById<TextView>(R.id.previewText).textSize, 0.01f)
        assertEquals(18, prefs.getInt(app.getString(R.string.content_size_key), 0))
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)

        val article = AbcApp.instance.appComponent.digitalRepository().portadaSubject
            .timeout(10, TimeUnit.SECONDS).blockingFirst().noticiasDia!![0].article
        val open = Intent(app, DigitalArticleActivity::class.java)
            .putExtra("article", article).putExtra("seccion", Section.DEL_DIA)
        val reader = Robolectric.buildActivity(DigitalArticleActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(18, (reader.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.articleContentRecycler).adapter as ContentAdapter).textSize)
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
