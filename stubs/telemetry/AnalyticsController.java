// Stand-in for a JW Player SDK internal under the name the player factory uses (not served): JW's player
// analytics, which report to the maker's service; the tree does not hold it, so nothing is sent.
package telemetry;

public final class AnalyticsController {
    public AnalyticsController(Object playerView, String sdkVersion, Object context, Object adEvents,
            Object volumeEvents, Object fullscreenEvents, Object setupEvents, Object requestQueueObserver,
            Object lifecycleDispatcher, Object analyticsState, Object externalSettings) {
    }
}
