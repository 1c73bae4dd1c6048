// Stand-in for Realm (its native core does not load on the JVM): an in-memory realm.
package io.realm

import android.content.Context

class Realm private constructor(val configuration: RealmConfiguration) {
    companion object {
        private var context: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            checkNotNull(context) { "Call Realm.init(Context) first" }
            defaultConfiguration = configuration
        }
    }
}
