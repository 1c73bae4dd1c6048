package com.dailymotion.player.android.sdk.consent

/**
 * Consent state of one player; the page asks for it through the bridge.
 */
internal class ConsentManager(val debugTag: String)
