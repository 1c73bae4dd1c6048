/*
 * Declares a callback that receives a raw, untyped list of items.
 */
package com.longtailvideo.jwplayer.provider.listeners;

import java.util.List;

public interface ItemsListener {

    void onItems(List items);

}
