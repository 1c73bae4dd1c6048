package video;

import androidx.media3.ui.AspectRatioFrameLayout;

import player2.PlayerContainer;

/**
 * Stretches the video to the player's container whatever its aspect ratio ("exactfit" stretching,
 * mode 0). Nothing happens before the container exists.
 */
public final class VideoSurfaceTask implements Runnable {

    public final PlayerContainer container;
    public final int mode;

    public VideoSurfaceTask(PlayerContainer container, int mode) {
        this.container = container;
        this.mode = mode;
    }

    @Override
    public final void run() {
        AspectRatioFrameLayout layout = container.containerView;
        if (layout == null) {
            return;
        }
        layout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
    }
}
