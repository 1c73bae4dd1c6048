/*
 * Keeps a single final reference to a cast controls view controller, set at construction.
 */
package com.dailymotion.player.android.sdk.cast.controls;

public final class CastControlsHolder {
    public final CastControlsViewController controller;

    public CastControlsHolder(CastControlsViewController castControlsViewController) {
        this.controller = castControlsViewController;
    }
}
