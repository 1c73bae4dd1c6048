package com.dailymotion.player.android.sdk

/**
 * An environment of the player: the base URL its pages are loaded from.
 */
class d_2(val baseUrl: String)
