// Stand-in for the Mobile Ads overlay background task (internal, not served under this name): overlay is the overlay whose window gets the drawable.
package adoverlay;

public class OverlayBackgroundTask {
    public final Object overlay;

    public OverlayBackgroundTask(Object overlay) {
        this.overlay = overlay;
    }
}
