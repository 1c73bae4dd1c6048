/*
 * Declares the operations that both the provider and its JS bridge implement: subtitles, locale,
 * player handle and id.
 */
package com.longtailvideo.jwplayer.exoplayer;

import com.longtailvideo.jwplayer.player.PlayerHandle;

import java.util.Locale;

public interface ProviderApi {

    void setSubtitlesTrack(int track);

    void setLocale(Locale locale);

    PlayerHandle getPlayer();

    String getProviderId();
}
