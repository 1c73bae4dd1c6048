/*
 * Immutable serializable two-value holder whose text form is "(first, second)".
 */
package app.core.types

import java.io.Serializable

public data class Pair2<out A, out B>(
    @JvmField public val first: A,
    @JvmField public val second: B
) : Serializable {

    override fun toString(): String = "($first, $second)"
}
