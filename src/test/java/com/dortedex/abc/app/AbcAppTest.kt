/*
 * Starts the application under Robolectric and checks it is an AbcApp that registered itself as
 * AbcApp.instance, built its appComponent and initialized the default FirebaseApp.
 */
package com.dortedex.abc.app

import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbcAppTest {

    @Test
    fun startsAndBuildsTheComponent() {
        val app = RuntimeEnvironment.getApplication() as AbcApp
        assertSame(app, AbcApp.instance)
        assertNotNull(app.appComponent)
        assertNotNull(FirebaseApp.getInstance())
    }
}
