// Stand-in for the JW Player SDK's public API (not served by any registry): the app's DRM callback that runs the key and provisioning requests.
package com.jwplayer.pub.api.media.drm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.UUID;

public interface MediaDrmCallback {
    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception;

    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception;
}
