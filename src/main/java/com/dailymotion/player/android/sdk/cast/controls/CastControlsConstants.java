/*
 * An empty final class: it declares no fields or methods.
 */
package com.dailymotion.player.android.sdk.cast.controls;

public final class CastControlsConstants {
}
