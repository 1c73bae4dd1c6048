// Stand-in for the User Messaging Platform's ConsentInformation (UMP is not served): the stored consent
// state, updated from the answer of the consent service (UserMessagingPlatform.consentRequired).
package com.google.android.ump

import android.app.Activity

class ConsentInformation {
    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    var consentStatus = ConsentStatus.UNKNOWN
        internal set

    var privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN
        private set

    fun canRequestAds(): Boolean =
        consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

    /** The consent service answers at once: consent required (kept once obtained) or not required. */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener,
        failure: OnConsentInfoUpdateFailureListener
    ) {
        val required = UserMessagingPlatform.consentRequired
        if (consentStatus != ConsentStatus.OBTAINED || !required) {
            consentStatus = if (required) ConsentStatus.REQUIRED else ConsentStatus.NOT_REQUIRED
        }
        privacyOptionsRequirementStatus =
            if (required) PrivacyOptionsRequirementStatus.REQUIRED else PrivacyOptionsRequirementStatus.NOT_REQUIRED
        success.onConsentInfoUpdateSuccess()
    }

    fun reset() {
        consentStatus = ConsentStatus.UNKNOWN
        privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN
    }
}
