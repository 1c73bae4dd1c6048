/*
 * Captures every Timber message through a tree planted before each test and removed after it, then
 * passes the same exception to FailureLogger of kinds 0, 2 and 4.
 */
package app.repository

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * The Firestore failure listener: kinds 0 and 1 log the failure, 2 and 3 ignore it, others report it.
 */
@RunWith(RobolectricTestRunner::class)
class FailureLoggerTest {

    /**
     * Only the message text is kept; priority, tag and throwable are dropped.
     */
    private val messages = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            messages.add(message)
        }
    }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun kindsLogIgnoreOrReport() {
        FailureLogger(0).onFailure(Exception("offline"))
        FailureLogger(2).onFailure(Exception("offline"))
        FailureLogger(4).onFailure(Exception("offline"))
        // Kind 2 logs nothing, so the two messages come from kinds 0 and 4. The first one ends
        // with the exception's toString followed by a space.
        assertEquals(2, messages.size)
        assertEquals("Error getting documents: java.lang.Exception: offline ", messages[0])
    }
}
