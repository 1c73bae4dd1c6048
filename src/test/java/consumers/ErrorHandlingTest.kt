package consumers

import app.logging.ErrorLogger
import app.player.ThrowableConsumer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * The Rx error paths of the feeds: values reach their callback, errors are logged or swallowed and never
 * thrown on.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlingTest {

    private val logged = mutableListOf<Throwable?>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged.add(t)
        }
    }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun resultConsumerHandsEachValueToItsFunction() {
        val seen = mutableListOf<Any?>()
        ResultConsumer({ value: Any? -> seen.add(value) }, 27).accept("portada")
        assertEquals(listOf("portada"), seen)
    }

    @Test
    fun errorLoggerLogsTheThrowable() {
        val error = IllegalStateException("feed")
        ResultConsumer(ErrorLogger(13), 28).accept(error)
        assertSame(error, logged.single())
    }

    @Test
    fun throwableConsumerSwallowsErrorsOfEveryIndex() {
        for (index in 0..8) {
            ThrowableConsumer(ErrorLogger(index), index).accept(RuntimeException("feed $index"))
        }
        assertEquals(0, logged.size)
    }
}
