package com.dortedex.abc.utils

/**
 * Keys of the LocalCache entries.
 */
enum class LocalCacheKeys(val key: String) {
    PORTADA("portada")
}
