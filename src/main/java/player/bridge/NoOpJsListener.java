/*
 * Declares no members of its own and adds no behaviour beyond implementing n_2.
 */
package player.bridge;

public final class NoOpJsListener implements com.longtailvideo.jwplayer.f.n_2 {
}
