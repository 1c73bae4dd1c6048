/*
 * Converts whole counts between DurationUnits via TimeUnit, truncating fractions, e.g. 1500 ms → 1
 * s.
 */
package app.util2

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object TimeConverter {
    fun convert(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
    }
}
