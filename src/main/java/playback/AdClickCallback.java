package playback;

/**
 * Opens the clickthrough of the ad playing now, when the ad overlay is clicked.
 */
public interface AdClickCallback {

    void handleClick();

}
