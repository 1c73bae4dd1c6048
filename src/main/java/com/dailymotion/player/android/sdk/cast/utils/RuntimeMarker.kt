/*
 * Marker annotation that is kept at runtime, so reflection can read it.
 */
package com.dailymotion.player.android.sdk.cast.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarker
