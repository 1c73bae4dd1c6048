package com.dailymotion.player.android.sdk.utils

/**
 * Marks the SDK's public API so that shrinking keeps it.
 */
@Retention(AnnotationRetention.BINARY)
annotation class Keep
