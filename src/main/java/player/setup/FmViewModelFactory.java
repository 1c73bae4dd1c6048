package player.setup;

/**
 * Built once while a player is set up; it holds nothing the player calls.
 */
public final class FmViewModelFactory {
}
