package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceEditContinuationTest {

    private val key = stringPreferencesKey("theme")
    private val edited = mutableListOf<MutablePreferences>()
    private val store = object : PreferenceStore {
        override fun onPreferencesEdited(preferences: MutablePreferences) {
            edited.add(preferences)
        }
    }

    @Test
    fun storesTheValueAndNullRemovesIt() {
        val prefs = emptyPreferences().toMutablePreferences()
        PreferenceEditContinuation("oscuro", key, store, prefs)
        assertEquals("oscuro", prefs[key])

        PreferenceEditContinuation(null, key, store, prefs)
        assertNull(prefs[key])
        assertEquals(2, edited.size)
    }
}
