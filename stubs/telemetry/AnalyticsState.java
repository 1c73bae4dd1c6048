// Stand-in for a JW Player SDK internal under the name the player factory uses (not served): the state of JW's
// player analytics, which the tree does not hold; nothing is kept or sent.
package telemetry;

public final class AnalyticsState {
}
