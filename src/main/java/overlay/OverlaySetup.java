package overlay;

/**
 * Built once before the ad overlay view model is created; it holds nothing.
 */
public final class OverlaySetup {

    public OverlaySetup() {
    }
}
