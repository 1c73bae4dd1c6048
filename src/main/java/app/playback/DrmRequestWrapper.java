/*
 * Adapts a JW Player DRM callback to Media3's MediaDrmCallback. Each key or provisioning request
 * first notifies the request listener, then goes to the delegate, whose result is wrapped in a
 * Response.
 */
package app.playback;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;

import com.longtailvideo.jwplayer.player.g;

import java.util.UUID;

public final class DrmRequestWrapper implements MediaDrmCallback {
    public final g.a requestListener;
    public final com.jwplayer.pub.api.media.drm.MediaDrmCallback delegate;

    public DrmRequestWrapper(com.jwplayer.pub.api.media.drm.MediaDrmCallback delegate, g.a requestListener) {
        this.delegate = delegate;
        this.requestListener = requestListener;
    }

    @Override
    public final Response executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) {
        keyRequest.getData();
        // The listener is called before the delegate, so it fires even when the request then
        // fails.
        this.requestListener.a();
        try {
            return new Response(this.delegate.executeKeyRequest(uuid, keyRequest));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Response executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest provisionRequest) {
        provisionRequest.getData();
        this.requestListener.a();
        try {
            return new Response(this.delegate.executeProvisionRequest(uuid, provisionRequest));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
