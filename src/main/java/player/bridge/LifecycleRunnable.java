/*
 * Runs one WebView lifecycle call on the owner's webView, chosen by action: 0 resumes, 1 destroys,
 * and any other value, such as 2 or -1, pauses.
 */
package player.bridge;

public final class LifecycleRunnable implements Runnable {
  public final int action;
  public final PlayerController owner;


  public LifecycleRunnable(PlayerController owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        owner.webView.onResume();
        break;

      case 1:
        owner.webView.destroy();
        break;

      default:
        owner.webView.onPause();
        break;

    }
  }

}
