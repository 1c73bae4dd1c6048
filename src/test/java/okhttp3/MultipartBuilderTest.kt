/*
 * Checks that two separate a0_2() calls give unequal a values, that a holds 36 entries, and that b
 * prints as multipart/mixed.
 */
package okhttp3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultipartBuilderTest {

    @Test
    fun eachBuilderGetsItsOwnBoundaryAndStartsAsMixed() {
        val first = a0_2()
        val second = a0_2()
        assertNotEquals(first.a, second.a)
        assertEquals(36, first.a.size)
        assertEquals("multipart/mixed", first.b.toString())
    }
}
