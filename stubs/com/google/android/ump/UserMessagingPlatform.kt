// Stand-in for the User Messaging Platform's entry point (UMP is not served): one consent state per
// process. It shows no form: when consent is required, the user's answer is `formError` (null: the user
// answered and consent is obtained; else the form failed and consent stays required).
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    /** The consent service's answer for this user: consent required (as in the EEA) or not. */
    @JvmStatic
    var consentRequired = false

    /** What the consent form ends with; null when the user answers it. */
    @JvmStatic
    var formError: FormError? = null

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
            listener.onConsentFormDismissed(null)
            return
        }
        showForm(listener)
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        if (consentInformation.privacyOptionsRequirementStatus !=
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            listener.onConsentFormDismissed(FormError(3, "Privacy options form is not required."))
            return
        }
        showForm(listener)
    }

    private fun showForm(listener: ConsentForm.OnConsentFormDismissedListener) {
        val error = formError
        if (error == null) consentInformation.consentStatus = ConsentInformation.ConsentStatus.OBTAINED
        listener.onConsentFormDismissed(error)
    }
}
