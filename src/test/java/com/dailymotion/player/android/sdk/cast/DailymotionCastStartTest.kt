package com.dailymotion.player.android.sdk.cast

import android.content.Context
import android.os.Looper
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.views.tv.TvDailymotionLivePlayerActivity
import com.google.android.gms.cast.framework.ModuleUnavailableException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Dailymotion player's cast part on this phone: the main screen asks for the shared CastContext, which
 * the Cast framework can't make without Google Play services' cast module, so a Dailymotion screen opened
 * afterwards ends in the CastManager that every player builds (other tests answer "no cast device").
 */
@RunWith(RobolectricTestRunner::class)
class DailymotionCastStartTest {
    @Test
    fun withoutPlayServicesADailymotionScreenEndsAtTheCastModule() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.on_boarding_loaded), true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val error = runCatching { Robolectric.buildActivity(TvDailymotionLivePlayerActivity::class.java).setup() }.exceptionOrNull()!!
        assertTrue("$error", error.stackTrace.any { it.className == CastManager::class.java.name })
        assertTrue("$error", error.cause is ModuleUnavailableException || error.message == "Task is not yet complete")
    }
}
