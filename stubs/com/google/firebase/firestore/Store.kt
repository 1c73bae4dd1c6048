// Stand-in for Firestore (not served): the in-memory database behind FirebaseFirestore. Collections of
// documents (field maps) by id, seeded from stubs/firestore/seed.json (or the file the system property
// abc.firestore_seed names); dates in the seed ("yyyy-MM-dd") are read as java.util.Date.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

internal object Store {
    val collections = HashMap<String, LinkedHashMap<String, MutableMap<String, Any?>>>()
    val listeners = ArrayList<Query.Registration>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    init {
        val file = File(System.getProperty("abc.firestore_seed") ?: "stubs/firestore/seed.json")
        if (file.exists()) {
            val root = JSONObject(file.readText())
            for (name in root.keys()) {
                val docs = root.getJSONObject(name)
                for (id in docs.keys()) collection(name)[id] = fromJson(docs.getJSONObject(id)) as MutableMap<String, Any?>
            }
        }
    }

    fun collection(name: String) = collections.getOrPut(name) { LinkedHashMap() }

    /**
     * Ids here are 20 hex characters cut from a UUID, while Firestore's auto-ids draw 20
     * characters from letters and digits.
     */
    fun newId(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 20)

    fun changed(collection: String) {
        val main = Handler(Looper.getMainLooper())
        for (registration in listeners.filter { it.query.collection == collection }) main.post { registration.deliver() }
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> LinkedHashMap<String, Any?>().also { map -> value.keys().forEach { map[it] = fromJson(value.get(it)) } }
        is JSONArray -> ArrayList<Any?>().also { list -> for (i in 0 until value.length()) list.add(fromJson(value.get(i))) }
        JSONObject.NULL -> null
        is String -> if (value.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) dateFormat.parse(value) else value
        else -> value
    }

    /** An object's fields as a document's field map (nested objects as maps). */
    fun toData(value: Any?): Any? = when (value) {
        // Dates stay java.util.Date here, while Firestore hands them back as Timestamp.
        null, is String, is Number, is Boolean, is Date -> value
        is app.util.r_2 -> value.date
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { map -> value.forEach { (k, v) -> map[k.toString()] = toData(v) } }
        is Iterable<*> -> value.map { toData(it) }
        else -> LinkedHashMap<String, Any?>().also { map ->
            var type: Class<*>? = value.javaClass
            // Fields are read directly from every class in the hierarchy, private ones too, while
            // Firestore's mapper uses public getters and fields and honors @Exclude.
            while (type != null && type != Any::class.java) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers)) continue
                    field.isAccessible = true
                    map[field.name] = toData(field.get(value))
                }
                type = type.superclass
            }
        }
    }

    /** A field map as an object of the given class (made with its no-argument constructor). */
    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        val constructor = type.getDeclaredConstructor()
        constructor.isAccessible = true
        val target = constructor.newInstance()
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            for (field in current.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || !data.containsKey(field.name)) continue
                field.isAccessible = true
                field.set(target, convert(data[field.name], field.type))
            }
            current = current.superclass
        }
        return target
    }

    private fun convert(value: Any?, type: Class<*>): Any? = when {
        value == null -> null
        type == Date::class.java && value is Number -> Date(value.toLong())
        (type == Long::class.java || type == java.lang.Long::class.java) && value is Number -> value.toLong()
        (type == Int::class.java || type == java.lang.Integer::class.java) && value is Number -> value.toInt()
        (type == Double::class.java || type == java.lang.Double::class.java) && value is Number -> value.toDouble()
        value is Map<*, *> && !Map::class.java.isAssignableFrom(type) -> @Suppress("UNCHECKED_CAST") toObject(value as Map<String, Any?>, type)
        value is List<*> && type == ArrayList::class.java -> ArrayList(value.map { if (it is Map<*, *>) HashMap(it) else it })
        else -> value
    }

    /**
     * Values of unlike types get no ranking here, while Firestore orders values of different types
     * by a fixed type ranking.
     */
    @Suppress("UNCHECKED_CAST")
    fun compare(a: Any?, b: Any?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        else -> (a as Comparable<Any>).compareTo(b)
    }
}
