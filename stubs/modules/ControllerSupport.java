// Stand-in for a JW Player SDK internal under the name the player factory uses (not served): built once while a player is set up; it holds nothing the tree calls.
package modules;

public final class ControllerSupport {
}
