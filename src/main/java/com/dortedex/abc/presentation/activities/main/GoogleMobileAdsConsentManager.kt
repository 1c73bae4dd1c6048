/*
 * Runs the UMP consent flow: it requests fresh consent info, then shows the form if the SDK says
 * one is needed, and reports the outcome to one listener.
 */
package com.dortedex.abc.presentation.activities.main

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's ads consent (UMP) for the main screen, then tells its listener.
 */
class GoogleMobileAdsConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun interface OnConsentGatheringCompleteListener {
        fun onConsentInfoUpdated(formError: FormError?)
    }

    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        // On success, the form step reports a FormError or null; on failure, the update's own
        // FormError is passed. The listener is called in both paths.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { listener.onConsentInfoUpdated(it) }
            },
            { listener.onConsentInfoUpdated(it) }
        )
    }
}
