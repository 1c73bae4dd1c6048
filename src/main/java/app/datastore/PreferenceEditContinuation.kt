package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Stores the value under the key, or removes the key when the value is null.
fun <T : Any> PreferenceEditContinuation(value: T?, key: Preferences.Key<T>, editor: PreferenceStore, mutablePreferences: MutablePreferences) {
    if (value != null) {
        mutablePreferences[key] = value
    } else {
        mutablePreferences.remove(key)
    }
    // Runs after either branch, so removals also notify the store.
    editor.onPreferencesEdited(mutablePreferences)
}
