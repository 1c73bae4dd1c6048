/*
 * A Runnable posted by PlayerContainer to change its container later on the handler's thread. Kind
 * 1 is what c() posts to take the container out of the player view.
 */
package player2;

public final class ViewTask implements Runnable {
    public final int kind; // 0 = resize mode 3, otherwise remove the container view
    public final PlayerContainer owner;

    public ViewTask(PlayerContainer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Unlike the default branch, kind 0 needs containerView to be set when it runs.
                owner.containerView.setResizeMode(3);
                break;
            default:
                if (owner.containerView != null) {
                    owner.jwPlayerView.removeView(owner.containerView);
                }
                break;
        }
    }
}
