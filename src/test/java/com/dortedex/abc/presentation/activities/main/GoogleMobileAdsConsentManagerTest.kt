/*
 * Drives GoogleMobileAdsConsentManager.gatherConsent with the consent answer set through
 * UserMessagingPlatform.consentRequired and formError. It then checks the status, the
 * privacy-options requirement and canRequestAds. A second test starts MainActivity under the same
 * switches and follows into the preferences screen through openPreferences. The switches are set
 * on the class itself, so they are restored after each test.
 */
package com.dortedex.abc.presentation.activities.main

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortedex.abc.R
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ContentServerRule

/**
 * Ads consent at start: the consent service says consent is not required, or required and then obtained
 * from the form, or required and the form fails; ads start only when consent allows, and the preferences
 * show the privacy-options button when the service requires it.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleMobileAdsConsentManagerTest {

    /**
     * Sets the answer, builds a new activity and manager, and resets the consent information so no
     * earlier answer carries over. The callback must have run exactly once by the time
     * gatherConsent returns; the pair holds the manager and the error it got, null on success.
     */
    private fun gather(required: Boolean, formError: FormError?): Pair<GoogleMobileAdsConsentManager, FormError?> {
        UserMessagingPlatform.consentRequired = required
        UserMessagingPlatform.formError = formError
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = GoogleMobileAdsConsentManager(activity)
        manager.consentInformation.reset()
        val results = mutableListOf<FormError?>()
        manager.gatherConsent(activity) { results.add(it) }
        assertEquals(1, results.size)
        return manager to results[0]
    }

    @After
    fun answerAsAtStart() {
        UserMessagingPlatform.consentRequired = false
        UserMessagingPlatform.formError = null
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
    }

    @Test
    fun notRequiredRequiredObtainedAndFormFailure() {
        // var lets the two later cases reuse the same names through let.
        var (manager, error) = gather(required = false, formError = null)
        assertNull(error)
        assertEquals(ConsentStatus.NOT_REQUIRED, manager.consentInformation.consentStatus)
        assertEquals(PrivacyOptionsRequirementStatus.NOT_REQUIRED, manager.consentInformation.privacyOptionsRequirementStatus)
        assertTrue(manager.consentInformation.canRequestAds())

        gather(required = true, formError = null).let { (m, e) -> manager = m; error = e }
        assertNull(error)
        assertEquals(ConsentStatus.OBTAINED, manager.consentInformation.consentStatus)
        assertEquals(PrivacyOptionsRequirementStatus.REQUIRED, manager.consentInformation.privacyOptionsRequirementStatus)
        assertTrue(manager.consentInformation.canRequestAds())

        gather(required = true, formError = FormError(2, "form unavailable")).let { (m, e) -> manager = m; error = e }
        assertEquals("form unavailable", error!!.message)
        assertEquals(ConsentStatus.REQUIRED, manager.consentInformation.consentStatus)
        assertFalse(manager.consentInformation.canRequestAds())
    }

    @Test
    fun mainScreenStartsAdsOnlyWithConsentAndPreferencesOfferPrivacyOptions() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing the preferences and marking onboarding as loaded keeps MainActivity on the main
        // screen instead of handing off to onboarding.
        app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE).edit()
            .clear().putBoolean(app.getString(R.string.on_boarding_loaded), true).commit()
        UserMessagingPlatform.consentRequired = true
        UserMessagingPlatform.formError = FormError(2, "form unavailable")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With consent required and the form failing, ads stay blocked.
        assertFalse(main.googleMobileAdsConsentManager.consentInformation.canRequestAds())

        val preferences = main.openPreferences()
        val privacy = preferences.findViewById<View>(R.id.btnConsentimiento)
        // Required privacy options make the button visible; clicking it shows the form's error
        // message as a toast.
        assertEquals(View.VISIBLE, privacy.visibility)
        privacy.performClick()
        assertEquals("form unavailable", ShadowToast.getTextOfLatestToast())

        // Only consentRequired changes here. With consent not required, the new main screen may
        // request ads, MobileAds has an initialization status and the privacy button is hidden.
        UserMessagingPlatform.consentRequired = false
        val allowed = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(allowed.googleMobileAdsConsentManager.consentInformation.canRequestAds())
        assertNotNull(MobileAds.getInitializationStatus())
        val later = allowed.openPreferences()
        assertEquals(View.GONE, later.findViewById<View>(R.id.btnConsentimiento).visibility)
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
