/*
 * Computes a value on first access and caches it, using double-checked locking so concurrent
 * callers share one successful initialization.
 */
package app.core.types

import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * Volatile so the unlocked first check sees a value written under the lock.
     */
    @Volatile private var v: Any? = UninitializedValue

    private val lock = this

    override val value: T

    @Suppress("UNCHECKED_CAST") get() {
        val _v1 = v
        if (_v1 !== UninitializedValue) {
            return _v1 as T
        }

        return synchronized(lock) {
            val _v2 = v
            // Re-checked under the lock because another thread may have finished initializing
            // while this one waited.
            if (_v2 !== UninitializedValue) {
                _v2 as T
            } else {
                val typedValue = this.initializer!!()
                v = typedValue
                // Dropping the initializer frees whatever it captured; if it had thrown, v would
                // still be unset and the next access would run it again.
                this.initializer = null
                typedValue
            }
        }
    }

    override fun isInitialized(): Boolean = v !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
