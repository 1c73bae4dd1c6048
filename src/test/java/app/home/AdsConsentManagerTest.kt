package app.home

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The ads consent manager that the preferences and article screens share: one per process, and before
 * the consent service has answered, ads may not be requested.
 */
@RunWith(RobolectricTestRunner::class)
class AdsConsentManagerTest {

    @Test
    fun oneManagerAndNoConsent() {
        val context = RuntimeEnvironment.getApplication()
        val manager = AdsConsentManager.getInstance(context)
        assertSame(manager, AdsConsentManager.getInstance(context))
        manager.consentInformation.reset()
        assertFalse(manager.consentInformation.canRequestAds())
    }
}
