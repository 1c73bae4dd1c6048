// Stand-in for the JW Player public API's LicenseUtil (not served): stores the licence key that the
// app gives it in the app's preferences and hands it back; it makes and checks no key.
package com.jwplayer.pub.api.license

import android.content.Context

class LicenseUtil {
    fun setLicenseKey(context: Context, licenseKey: String) {
        prefs(context).edit().putString(KEY, licenseKey).apply()
    }

    fun getLicenseKey(context: Context): String? = prefs(context).getString(KEY, null)

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private companion object {
        const val PREFS = "jwplayer_license"
        const val KEY = "license_key"
    }
}
