/*
 * Turns a PlaylistItem into a media3 MediaItem by handing the whole conversion to
 * PlayerUtils.toMediaItem.
 */
package com.jwplayer.pub.api;

import androidx.media3.common.MediaItem;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.player3.PlayerUtils;

public class ExoConverter {

    public static MediaItem toMediaItem(PlaylistItem playlistItem) {
        return PlayerUtils.toMediaItem(playlistItem);
    }
}
