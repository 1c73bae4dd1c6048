/*
 * Runs one of two subtitle tasks on a PlayerHost, chosen by kind: 0 makes the host create its
 * subtitle view, and any other value clears the cues on that view. PlayerHostRunnable wraps a
 * DeferredAction and forwards run to it.
 */
package app.playback;

import androidx.media3.ui.SubtitleView;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final PlayerHost owner;

    public DeferredAction(PlayerHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        PlayerHost host = owner;

        switch (kind) {
            case 0: {
                host.createSubtitleView();
                break;
            }
            default: {
                SubtitleView subtitleView = host.subtitleView;
                // The view may not exist yet, so clearing is skipped while it is null.
                if (subtitleView != null) {
                    subtitleView.setCues(null);
                }
            }
        }
    }
}

/**
 * The same work under the name PlayerHost posts it by.
 */
final class PlayerHostRunnable implements Runnable {
    private final DeferredAction action;

    PlayerHostRunnable(PlayerHost owner, int kind) {
        this.action = new DeferredAction(owner, kind);
    }

    @Override
    public void run() {
        action.run();
    }
}
