/*
 * Declares a pair of callbacks, onShow and onHide, with no arguments.
 */
package com.jwplayer.ui;

public interface UiVisibilityListener {
    void onShow();
    void onHide();
}
