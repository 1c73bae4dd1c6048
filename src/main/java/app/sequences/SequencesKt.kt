/*
 * Copies a sequence into a list in a single pass.
 */
package app.sequences

public fun <T> Sequence<T>.toList(): List<T> {
    val iterator = iterator()
    // Empty and single-element sequences return without allocating an ArrayList.
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first)
    val list = ArrayList<T>()
    list.add(first)
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}
