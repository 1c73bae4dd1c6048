/*
 * One callback that receives DataStore MutablePreferences for an edit.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

interface PreferenceStore {
    fun onPreferencesEdited(preferences: MutablePreferences)
}
