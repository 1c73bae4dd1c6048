// Stand-in for Realm (its native core does not load on the JVM): the configuration of the in-memory realm.
package io.realm

class RealmConfiguration private constructor(
    val allowQueriesOnUiThread: Boolean,
    val allowWritesOnUiThread: Boolean,
    val schemaVersion: Long,
) {
    class Builder {
        private var queries = false
        private var writes = false
        private var version = 0L

        fun allowQueriesOnUiThread(allow: Boolean) = apply { queries = allow }
        fun allowWritesOnUiThread(allow: Boolean) = apply { writes = allow }
        fun schemaVersion(version: Long) = apply { this.version = version }
        fun build() = RealmConfiguration(queries, writes, version)
    }
}
