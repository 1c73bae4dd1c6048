// Stand-in for Firestore (not served): a query over one collection of the in-memory store, run for real
// (filters, one order, startAfter on the ordered field, limit). Generated names the tree calls:
// j(value, field) = whereEqualTo(field, value), i(filter) = where(filter), e() = orderBy("fecha",
// DESCENDING) (the newest first), d(n) = limit(n), c() = get(), a(listener) = addSnapshotListener(listener).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.core.l_2

open class Query internal constructor(
    internal val collection: String,
    private val filters: List<Filter> = emptyList(),
    private val orderField: String? = null,
    private val direction: Direction = Direction.ASCENDING,
    private val limit: Long = -1,
    private val after: List<Any?>? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<Filter> = this.filters,
        orderField: String? = this.orderField,
        direction: Direction = this.direction,
        limit: Long = this.limit,
        after: List<Any?>? = this.after,
    ) = Query(collection, filters, orderField, direction, limit, after)

    fun where(filter: Filter) = copy(filters = filters + filter)

    fun whereEqualTo(field: String, value: Any?) = where(Filter(FieldPath.a(field), l_2.EQUAL, value))

    fun orderBy(field: String) = orderBy(field, Direction.ASCENDING)

    /**
     * Each orderBy replaces the previous one here, while Firestore adds it as a further ordering.
     */
    fun orderBy(field: String, direction: Direction) = copy(orderField = field, direction = direction)

    fun limit(limit: Long) = copy(limit = limit)

    fun startAfter(vararg fieldValues: Any?) = copy(after = fieldValues.toList())

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = Registration(this, listener)
        Store.listeners.add(registration)
        android.os.Handler(android.os.Looper.getMainLooper()).post { registration.deliver() }
        return registration
    }

    fun j(value: Any?, field: String) = whereEqualTo(field, value)

    fun i(filter: Filter) = where(filter)

    fun e() = orderBy("fecha", Direction.DESCENDING)

    fun d(limit: Long) = limit(limit)

    fun c() = get()

    @Suppress("UNCHECKED_CAST")
    fun a(listener: EventListener<*>) = addSnapshotListener(listener as EventListener<QuerySnapshot>)

    internal fun run(): QuerySnapshot {
        // Unordered results and ties keep insertion order here (reversed for DESCENDING), while
        // Firestore orders them by document id.
        var docs = Store.collection(collection).entries.filter { (_, data) -> filters.all { it.matches(data) } }
        orderField?.let { field ->
            docs = docs.filter { it.value.containsKey(field) }
            docs = docs.sortedWith { x, y -> Store.compare(x.value[field], y.value[field]) }
            if (direction == Direction.DESCENDING) docs = docs.reversed()
            // Only the first cursor value is used, and only under an orderBy, while Firestore
            // matches every value against its orderings.
            after?.firstOrNull()?.let { cursor ->
                docs = docs.filter {
                    val order = Store.compare(it.value[field], cursor)
                    if (direction == Direction.DESCENDING) order < 0 else order > 0
                }
            }
        }
        if (limit >= 0) docs = docs.take(limit.toInt())
        return QuerySnapshot(docs.map { QueryDocumentSnapshot(it.key, LinkedHashMap(it.value)) })
    }

    internal class Registration(val query: Query, private val listener: EventListener<QuerySnapshot>) : ListenerRegistration {
        fun deliver() {
            if (Store.listeners.contains(this)) listener.a(query.run(), null)
        }

        override fun remove() {
            Store.listeners.remove(this)
        }
    }
}
