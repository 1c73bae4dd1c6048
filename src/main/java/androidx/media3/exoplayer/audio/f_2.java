package androidx.media3.exoplayer.audio;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

/**
 * JW player task that the shrinker merged under this media3 name (not a media3 class): the tag
 * picks what runs with the flag on the handler's thread. 4: ask the fullscreen handler held by the
 * target to enter or leave fullscreen; 5: mute or unmute the receiver of the current cast session.
 */
public final class f_2 implements Runnable {
    public final int tag;
    public final Object target;
    public final boolean flag;

    public f_2(int tag, Object target, boolean flag) {
        this.tag = tag;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 4: {
                FullscreenHandler handler = (FullscreenHandler) ((com.google.android.exoplayer2.d_2) target).c;
                if (flag) {
                    handler.onFullscreenRequested();
                } else {
                    handler.onFullscreenExitRequested();
                }
                return;
            }
            case 5: {
                CastSession session = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
                if (client != null) {
                    client.setStreamMute(flag);
                }
                return;
            }
            default:
        }
    }
}
