package video;

import androidx.media3.ui.AspectRatioFrameLayout;

import player2.PlayerContainer;

/**
 * Applies the video's aspect ratio to the player's container: mode 0 fits the whole video in the
 * view ("uniform" and "none" stretching), mode 1 fills the view and crops ("fill"). Nothing happens
 * before the container exists.
 */
public final class ResolutionTask implements Runnable {

    public final PlayerContainer container;
    public final float aspectRatio;
    public final int mode;

    public ResolutionTask(PlayerContainer container, float aspectRatio, int mode) {
        this.container = container;
        this.aspectRatio = aspectRatio;
        this.mode = mode;
    }

    @Override
    public final void run() {
        AspectRatioFrameLayout layout = container.containerView;
        if (layout == null) {
            return;
        }
        layout.setResizeMode(mode == 1 ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        layout.setAspectRatio(aspectRatio);
    }
}
