package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.DurationUnit

@RunWith(RobolectricTestRunner::class)
class TimeConverterTest {

    @Test
    fun convertsTruncatingTowardZero() {
        assertEquals(1L, TimeConverter.convert(90, DurationUnit.SECONDS, DurationUnit.MINUTES))
        assertEquals(-1L, TimeConverter.convert(-90, DurationUnit.SECONDS, DurationUnit.MINUTES))
    }

    @Test
    fun overflowSaturates() {
        assertEquals(Long.MAX_VALUE, TimeConverter.convert(Long.MAX_VALUE / 2, DurationUnit.DAYS, DurationUnit.NANOSECONDS))
    }
}
