package app.playback;

/**
 * PlayerHost work that must run on the handler's thread. 0: build the subtitle view; 1: put back
 * the video view a provider switch took away.
 */
public final class PlayerHostRunnable implements Runnable {
    public final PlayerHost host;
    public final int action;

    public PlayerHostRunnable(PlayerHost host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void run() {
        if (action == 0) {
            host.createSubtitleView();
        } else {
            host.restoreVideoSurface();
        }
    }
}
