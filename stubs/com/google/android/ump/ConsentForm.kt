// Stand-in for UMP's consent form (UMP is not served): only the dismissal listener, which the entry point
// calls at once.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
