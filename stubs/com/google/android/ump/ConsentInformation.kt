// Stand-in for the User Messaging Platform's ConsentInformation (UMP is not served): the stored consent
// state. Nobody has consented here, so ads may not be requested and no privacy options are required.
package com.google.android.ump

import android.app.Activity

class ConsentInformation {
    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    val privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN

    fun canRequestAds(): Boolean = false

    /** No consent server here: the update ends at once, with nothing changed. */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener,
        failure: OnConsentInfoUpdateFailureListener
    ) {
        success.onConsentInfoUpdateSuccess()
    }
}
