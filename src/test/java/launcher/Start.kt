package launcher

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortedex.abc.R
import injection.AppModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ContentServer
import java.io.File

/**
 * The program's start in Robolectric (the host's part only): the Application from the manifest, then
 * the launcher activity that the manifest names, with the content API and search at the stand-in server
 * of stubs/; the main looper runs, then the window is written to
 * target/start/screen.png and its visible views to target/start/views.txt. When the launcher hands on
 * to another screen (the onboarding pages on the first run), that screen is shown, as the phone would.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 * Optional, the app's own saved choices: -Dsection=N (the saved start section: 0 front page, 1 TV, 2 AM,
 * 3 FM, 4 print), -Dtheme=N (the saved theme: 0 day, 1 night, 2 the system's) and -Donboarded=true (the
 * onboarding pages were already seen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        // The content API and the search service: the stand-in server of stubs/.
        val server = ContentServer().start()
        System.setProperty(AppModule.BASE_URL, server.url)
        System.setProperty(AppModule.SEARCH_URL, server.url + "search")
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE).edit()
        System.getProperty("section")?.let { prefs.putInt(app.getString(R.string.start_from_key), it.toInt()) }
        System.getProperty("onboarded")?.let { prefs.putBoolean(app.getString(R.string.on_boarding_loaded), it.toBoolean()) }
        System.getProperty("theme")?.let { prefs.putInt(app.getString(R.string.day_night_theme), it.toInt()) }
        prefs.commit()
        val out = File("target/start").apply { mkdirs() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            File(out, "views.txt").writeText("${app.javaClass.name} started; the manifest names no launcher activity.\n")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        var activity: Activity = Robolectric.buildActivity(type, launch).setup().get()
        settle()
        val next = shadowOf(activity).nextStartedActivity
        if (activity.isFinishing && next != null) {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            settle()
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "views.txt").writeText(buildString { dump(root, 0) })
    }

    /** Lets the main looper run a while, so that what background threads hand to it (images, answers) lands. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private fun StringBuilder.dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) append(" #").append(id)
        if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
