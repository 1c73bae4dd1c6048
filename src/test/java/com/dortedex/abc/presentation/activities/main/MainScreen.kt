package com.dortedex.abc.presentation.activities.main

import android.content.Context
import com.dortedex.abc.R
import com.dortedex.abc.presentation.views.preferences.UserPreferencesActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen as the launcher opens it once the onboarding pages were seen. */
fun onboardedMain(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE).edit()
        .putBoolean(app.getString(R.string.on_boarding_loaded), true).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The preferences screen, opened by the main screen's settings button. */
fun MainActivity.openPreferences(): UserPreferencesActivity {
    binding.btnSettings.performClick()
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(UserPreferencesActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(UserPreferencesActivity::class.java, intent).setup().get()
}
