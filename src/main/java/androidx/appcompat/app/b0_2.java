package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import player.bridge.PlayerEventState;
import playback.PlaybackController;
import playback.pip.PipHandler;

/**
 * Receiver of the picture-in-picture action taps (tag 11, target a PipHandler). The extra
 * "player_state" names the tapped action: 0 the pause icon (pauses), 1 the play icon (plays),
 * 3 rewind and 4 fast forward (seek 10 seconds back or ahead, within the item); 2, the empty icon
 * of an ad break, and other actions do nothing.
 */
public final class b0_2 extends BroadcastReceiver {

    public static final double SEEK_STEP_SECONDS = 10.0d;

    public final Object target;
    public final int tag;

    public b0_2(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (tag != 11 || intent == null || !PipHandler.MEDIA_CONTROL_ACTION.equals(intent.getAction())) {
            return;
        }
        PipHandler pipHandler = (PipHandler) target;
        PlaybackController controller = pipHandler.playerConfig;
        PlayerEventState model = pipHandler.uiVisibility;
        switch (intent.getIntExtra("player_state", -1)) {
            case 0:
                controller.b();
                break;
            case 1:
                controller.a();
                break;
            case 3:
                controller.q(Math.max(0.0d, model.position - SEEK_STEP_SECONDS));
                break;
            case 4: {
                double position = model.position + SEEK_STEP_SECONDS;
                if (model.duration > 0.0d) {
                    position = Math.min(model.duration, position);
                }
                controller.q(position);
                break;
            }
            default:
        }
    }
}
