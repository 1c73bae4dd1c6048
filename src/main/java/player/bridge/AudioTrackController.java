package player.bridge;

import android.text.TextUtils;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.f.g_2;
import com.longtailvideo.jwplayer.f.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command holder whose tag picks its role. Each holder keeps two targets: the first one is the
 * script bridge, the provider source or the cast plugin, the second one the object the command
 * also updates (the event router, the player model or the cast holder).
 * Tags: 0 wraps another holder, 1 sends provider events, 4 is the cast session, 6 selects the
 * playlist item, 12 selects the audio track, 13 selects captions, 14 sets the mute state.
 */
public final class AudioTrackController {
    public final int tag;
    public Object target;
    public Object delegate;
    public Object bridge;
    public Object primary;
    public Object next;
    public Object castController;
    public Object secondary;

    public AudioTrackController(int tag) {
        this.tag = tag;
    }

    public AudioTrackController(int tag, Object first, Object second) {
        this.tag = tag;
        setFirst(first);
        setSecond(second);
    }

    public AudioTrackController(AudioTrackController wrapped) {
        this.tag = 0;
        setFirst(wrapped);
    }

    private void setFirst(Object first) {
        this.target = first;
        this.delegate = first;
        this.bridge = first;
        this.primary = first;
    }

    private void setSecond(Object second) {
        this.next = second;
        this.castController = second;
        this.secondary = second;
    }

    /**
     * For the cast holder: true while a cast session is connected.
     */
    public boolean isActive() {
        CastContext castContext = CastContext.getSharedInstance();
        if (castContext == null) {
            return false;
        }
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null && session.isConnected();
    }

    public void setIndex(int index) {
        switch (tag) {
            case 6:
                ((g_2) target).evaluate("playerInstance.playlistItem(" + index + ");", true);
                break;
            case 12:
                ((g_2) target).evaluate("playerInstance.setCurrentAudioTrack(" + index + ");", true);
                break;
            default:
                break;
        }
    }

    /**
     * The model's mute flag is set first, without a MuteEvent; the player page sends that event.
     */
    public void setMuted(boolean muted) {
        if (next instanceof k_2) {
            ((k_2) next).a(muted);
        }
        ((g_2) target).evaluate("playerInstance.setMute(" + muted + ");", true);
    }

    public void selectTrack(Integer index) {
        setIndex(index);
    }

    public void playItem(int index) {
        setIndex(index);
    }

    /**
     * The arguments are already script literals (quoted strings or numbers). A wrapping holder
     * passes them to the holder it wraps; the provider-event holder (tag 1) evaluates them with
     * its command bridge's script bridge.
     */
    public void sendEvent(String... args) {
        if (target instanceof AudioTrackController) {
            ((AudioTrackController) target).sendEvent(args);
            return;
        }
        ((JsCommandBridge) target).evaluator.evaluate("playerInstance.trigger(" + TextUtils.join(", ", args) + ");", true);
    }

    public void sendState(int state, String providerId) {
        sendEvent("'state'", quote(providerId), String.valueOf(state));
    }

    public void sendPlaybackState(int state, String providerId) {
        sendState(state, providerId);
    }

    public void sendSeeking(String providerId) {
        sendEvent("'seeking'", quote(providerId));
    }

    public void sendSeekRange(String providerId, long start, long end) {
        sendEvent("'seekRange'", quote(providerId), String.valueOf(start), String.valueOf(end));
    }

    public void sendQualityChanged(String providerId, boolean auto, QualityLevel level, String reason) {
        JSONObject quality = new JSONObject();
        try {
            quality.put("label", level.getLabel());
            quality.put("bitrate", level.getBitrate());
            quality.put("width", level.getWidth());
            quality.put("height", level.getHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("'visualQuality'", quote(providerId), quality.toString(), String.valueOf(auto), quote(reason));
    }

    public void sendQualityChange(String providerId, boolean auto, QualityLevel level, String reason) {
        sendQualityChanged(providerId, auto, level, reason);
    }

    private static String quote(String value) {
        return "'" + value + "'";
    }
}
