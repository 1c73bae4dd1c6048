// Stand-in for Realm (its native core does not load on the JVM): an in-memory realm. Objects are kept per
// class and replaced by primary key; writes made in a transaction are kept on commit and dropped on cancel.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.io.Closeable

class Realm private constructor(val configuration: RealmConfiguration) : Closeable {
    private var pending: MutableList<RealmObject>? = null

    /**
     * Queries a snapshot of the store taken now, unlike Realm, whose results are live and see
     * later commits.
     */
    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> =
        synchronized(store) { RealmQuery(store.filterIsInstance(clazz)) }

    fun beginTransaction() {
        pending = mutableListOf()
    }

    /**
     * Keeps the object passed in, not a managed copy as Realm does, and accepts classes without a
     * primary key, which Realm rejects.
     */
    fun <E : RealmObject> copyToRealmOrUpdate(realmObject: E): E {
        checkNotNull(pending) { "Not in a transaction" }.add(realmObject)
        return realmObject
    }

    fun commitTransaction() {
        val writes = checkNotNull(pending) { "Not in a transaction" }
        pending = null
        synchronized(store) {
            for (o in writes) {
                val key = primaryKey(o)
                store.removeAll { it.javaClass == o.javaClass && key != null && primaryKey(it) == key }
                store.add(o)
            }
        }
    }

    fun cancelTransaction() {
        pending = null
    }

    override fun close() {}

    companion object {
        private var context: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val store = mutableListOf<RealmObject>()

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
            synchronized(store) { store.clear() }
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            checkNotNull(context) { "Call Realm.init(Context) first" }
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
            Realm(checkNotNull(defaultConfiguration) { "Call Realm.setDefaultConfiguration first" })

        internal fun fieldValue(o: Any, name: String): Any? {
            var c: Class<*>? = o.javaClass
            while (c != null) {
                c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
                c = c.superclass
            }
            throw IllegalArgumentException("No field $name in ${o.javaClass.name}")
        }

        private fun primaryKey(o: Any): Any? {
            var c: Class<*>? = o.javaClass
            while (c != null) {
                c.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
                    ?.let { it.isAccessible = true; return it.get(o) }
                c = c.superclass
            }
            return null
        }
    }
}
