package app.core.types

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SynchronizedLazyImplTest {

    @Test
    fun runsTheInitializerOnce() {
        var runs = 0
        val lazy = SynchronizedLazyImpl { ++runs; "portada" }
        assertFalse(lazy.isInitialized())
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertEquals("portada", lazy.value)
        assertEquals("portada", lazy.value)
        assertEquals(1, runs)
    }

    @Test
    fun addSuppressedSkipsTheExceptionItself() {
        val error = IllegalStateException("a")
        error.addSuppressed(error)
        val other = RuntimeException("b")
        error.addSuppressed(other)
        assertEquals(listOf(other), (error as java.lang.Throwable).suppressed.toList())
    }
}
