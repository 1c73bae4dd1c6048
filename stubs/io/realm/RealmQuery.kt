// Stand-in for Realm (its native core does not load on the JVM): a query over the in-memory objects of one class.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(private var objects: List<E>) {

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = apply {
        objects = objects.filter { Realm.fieldValue(it, fieldName) == value }
    }

    fun findFirst(): E? = objects.firstOrNull()
}
