package feed;

import org.json.JSONObject;

/**
 * Receives the related-feed reports (feedShown, feedClick, feedAutoAdvance, overlayToggle).
 */
public interface FeedEventSink {
    void sendEvent(String name, JSONObject payload);
}
