/*
 * Holds either a success value or a Failure in one untyped field; toString and exceptionOrNull
 * tell the two apart by checking for Failure.
 */
package app.core.types

import java.io.Serializable

class Result2<out T>(
        @Suppress("UNUSED") @JvmField public val value: Any?
) : Serializable {

    override fun equals(other: Any?): Boolean = other is Result2<*> && value == other.value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String =
            if (value is Failure) value.toString() else "Success($value)"

    companion object {
        @JvmField
        val EMPTY_MARKER = -(0)

        /**
         * Returns null for any non-Failure value, including null.
         */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
                if (value is Failure) value.exception else null
    }
}
