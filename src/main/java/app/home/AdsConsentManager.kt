/*
 * Holds one lazily created, process-wide instance whose consentInformation is computed once, in
 * the constructor, from the context passed on the first getInstance call.
 */
package app.home

import android.content.Context
import com.google.android.gms.internal.consent_sdk.zzc
import com.google.android.gms.internal.consent_sdk.zzl

class AdsConsentManager(context: Context) {
    val consentInformation: zzl = zzc.zza(context).zzb()

    companion object {
        @Volatile
        private var instance: AdsConsentManager? = null

        // Double-checked locking on the companion. A context passed on a later call is ignored
        // once the instance exists.
        fun getInstance(context: Context): AdsConsentManager =
            instance ?: synchronized(this) { instance ?: AdsConsentManager(context).also { instance = it } }
    }
}
