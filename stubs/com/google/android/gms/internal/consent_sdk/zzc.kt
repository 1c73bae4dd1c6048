// Stand-in for the User Messaging Platform's internal entry (generated names zzc, zzl; UMP is not served):
// zza(context).zzb() is the consent information, as UserMessagingPlatform.getConsentInformation gives it.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

typealias zzl = ConsentInformation

class zzc private constructor(private val context: Context) {
    fun zzb(): zzl = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @JvmStatic
        fun zza(context: Context): zzc = zzc(context)
    }
}
