package androidx.media3.exoplayer.audio;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.exoplayer.JsBridge;

import app.cast.CastPlugin;
import app.jwplayer.menu.BaseViewModel;
import player2.PlayerContainer;

/**
 * JW player task that the shrinker merged under this media3 name (not a media3 class): the tag
 * picks what runs with the flag on the handler's thread. 2: mute the provider behind a JsBridge;
 * 3: show or hide a view model's layer; 4: ask the fullscreen handler to enter or leave
 * fullscreen; 5: mute the cast receiver; 6: attach a new video view (texture view when set).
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
            case 2:
                ((JsBridge) target).provider.setMuted(flag);
                return;
            case 3:
                ((BaseViewModel) target).setUiLayerVisibility(flag);
                return;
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
                CastSession session = ((CastPlugin) target).castContext.getSessionManager().getCurrentCastSession();
                RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
                if (client != null) {
                    client.setStreamMute(flag);
                }
                return;
            }
            case 6:
                PlayerContainer.attachView((PlayerContainer) target, flag, false);
                return;
            default:
        }
    }
}
