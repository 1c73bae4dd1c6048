package com.dailymotion.player.android.sdk.cast.utils;

/**
 * This class holds no members.
 */
public final class CastUtils {
}
