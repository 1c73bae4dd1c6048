// Stand-in for Firebase App Check's token storage (App Check is not served): its preferences and log tag.
package appcheck

import android.content.SharedPreferences
import com.google.firebase.inject.Provider

class TokenStorage(@JvmField val preferences: Provider<SharedPreferences>) {
    object logger {
        const val tag = "TokenStorage"
    }
}
