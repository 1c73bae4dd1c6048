package com.dortedex.abc.presentation.activities.main

import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.FormError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The main screen's consent gathering: without consent, ads may not be requested.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleMobileAdsConsentManagerTest {
    @Test
    fun gatheringEndsWithoutErrorAndAdsStayOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = GoogleMobileAdsConsentManager(activity)
        val results = mutableListOf<FormError?>()
        manager.gatherConsent(activity) { results.add(it) }
        assertEquals(1, results.size)
        assertNull(results[0])
        assertFalse(manager.consentInformation.canRequestAds())
    }
}
