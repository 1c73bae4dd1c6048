package com.jwplayer.media.provider;

/**
 * Keeps track of the provider that owns the shared video surface.
 */
public interface ProviderSelector {
}
