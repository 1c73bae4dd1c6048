/*
 * Exposes an enum's constants array as a read-only, serializable EnumEntries list whose membership
 * and index lookups read the slot at a constant's ordinal instead of scanning.
 */
package app.enums

import java.io.Serializable
import kotlin.enums.EnumEntries

class EnumEntriesList<T: Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: kotlin.Int get() = entries.size
    override operator fun get(index: kotlin.Int): T {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }
    override fun contains(element: T): kotlin.Boolean {
        val ordinal = element.ordinal
        // Only the slot at the ordinal is compared, and by identity, so ordinal 2 matches only if
        // entries[2] is that same constant.
        return ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element
    }
    override fun indexOf(element: T): kotlin.Int {
        val ordinal = element.ordinal
        return if(ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element) ordinal else -1
    }
    override fun lastIndexOf(element: T): kotlin.Int = indexOf(element)
}
