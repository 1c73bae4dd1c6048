/*
 * A Runnable that performs one of three jobs chosen by kind, so one class can be posted to a
 * handler for any of them. target is typed as Object so that either target type fits.
 */
package player2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge$YouTubePlayerBridgeCallbacks;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import youtube.YouTubePlayerHolder;

public final class PlayerTask implements Runnable {
    public final int kind; // 0 = aspect ratio with resize mode 0, 1 = aspect ratio with resize mode 4, else = notify listeners
    public final Object target; // PlayerContainer for kinds 0 and 1; YouTubePlayerHolder otherwise
    public final float value;   // aspect ratio for kinds 0 and 1; value passed to the listeners otherwise

    public PlayerTask(Object target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 falls to the default branch. There target must be a
        // YouTubePlayerHolder, and for 0 and 1 a PlayerContainer, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                PlayerContainer c = (PlayerContainer) target;
                float ratio = value;
                // The aspect ratio is set before the resize mode. containerView must already exist
                // when the task runs.
                c.containerView.setAspectRatio(ratio);
                c.containerView.setResizeMode(0);
                break;
            }
            case 1: {
                PlayerContainer c = (PlayerContainer) target;
                float ratio = value;
                c.containerView.setAspectRatio(ratio);
                c.containerView.setResizeMode(4);
                break;
            }
            default: {
                YouTubePlayerHolder holder = (YouTubePlayerHolder) target;
                YouTubePlayerBridge$YouTubePlayerBridgeCallbacks callbacks = holder.callbacks;
                // Every listener gets the same instance and value, in the order getListeners
                // returns them.
                for (YouTubePlayerListener listener : callbacks.getListeners()) {
                    listener.p(callbacks.getInstance(), this.value);
                }
                break;
            }
        }
    }
}
