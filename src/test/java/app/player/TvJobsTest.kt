package app.player

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.views.tv.TvLivePlayerActivity
import injection.AppModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServer

/** TV from the main screen: live, the VOD rows, the schedule and the player screens. */
@RunWith(RobolectricTestRunner::class)
class TvJobsTest {

    private fun idle() {
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun tv(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.on_boarding_loaded), true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_tv
        idle()
        return activity
    }

    private fun layout(view: View) { view.measure(0, 0); view.layout(0, 0, 1080, 4000) }

    @Test
    fun liveHeaderAndLiveButton() {
        val activity = tv()
        val recycler = activity.findViewById<RecyclerView>(R.id.tvLiveRecycler)
        layout(recycler)
        val header = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ABC Noticias Mediodía", header.findViewById<TextView>(R.id.tvHeaderCurrentShowTitle).text.toString())
        header.findViewById<View>(R.id.floatingActionButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TvLivePlayerActivity::class.java.name, started.component!!.className)
    }

    companion object {
        lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ContentServer().start()
            System.setProperty(AppModule.BASE_URL, server.url)
            System.setProperty(AppModule.SEARCH_URL, server.url + "search")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
