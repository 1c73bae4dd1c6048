// Stand-in for the list of an enum's constants (app.enums.EnumEntriesList implements the stdlib's sealed EnumEntries and stays out of the build).
package enums

class EnumEntriesList(val entries: Array<out Enum<*>>) : AbstractList<Enum<*>>() {
    override val size: Int get() = entries.size
    override fun get(index: Int): Enum<*> = entries[index]
}
