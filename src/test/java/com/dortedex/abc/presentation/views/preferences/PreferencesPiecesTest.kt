package com.dortedex.abc.presentation.views.preferences

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import app.pianoid.AuthRequest
import app.pianoid.PianoIdContract
import com.dortedex.abc.R
import com.dortedex.abc.databinding.ActivityUserPreferencesBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The preferences screen's pieces that are in the build: its layout and binding, the sign-in labels and
 * the sign-in contract whose token the screen stores.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesPiecesTest {

    @Test
    fun layoutBindsItsViews() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        val v = LayoutInflater.from(context).inflate(R.layout.activity_user_preferences, null, false) as LinearLayout
        val binding = ActivityUserPreferencesBinding(v, v.findViewById(R.id.appThemeLabel), v.findViewById<ImageView>(R.id.backButton),
            v.findViewById<Button>(R.id.btnConsentimiento), v.findViewById<ConstraintLayout>(R.id.constraintAppTheme),
            v.findViewById(R.id.fontSizeConstraint), v.findViewById<TextView>(R.id.initLogin),
            v.findViewById(R.id.recyclerStartFrom), v.findViewById(R.id.startFromLabel))
        assertSame(v, binding.root)
        // The sign-in button starts on the label that ClickDispatcher reads as "signed out".
        assertEquals(PreferencesDefaults.LABEL_PIANO_LOG_IN, binding.f.text.toString())
        assertEquals(PreferencesLabels.loggedOut, PreferencesDefaults.LABEL_PIANO_LOG_IN)
    }

    @Test
    fun signInResultCarriesTheToken() {
        val contract = PianoIdContract()
        val context = RuntimeEnvironment.getApplication()
        assertEquals(PianoIdContract.ACTION_SIGN_IN, contract.createIntent(context, AuthRequest()).action)
        val data = Intent().putExtra(PianoIdContract.EXTRA_TOKEN, "tok")
        assertEquals("tok", contract.parseResult(Activity.RESULT_OK, data)?.value)
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, data))
    }
}
