/*
 * Builds the related feed's analytics reports as JSON and passes them to the tracker's sink. Each
 * report starts from baseReport, which copies mode, feedData, feedShownId and the ui name. The
 * report methods add their own fields, then send wraps the report with FeedTracker.buildPayload
 * and feedInstanceId. The public fields are read at the moment a report is built.
 */
package feed;

import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.PlaylistParserUtil;
import listeners.PlayerListenerRegistry;
import tracking.FeedTracker;

/**
 * State of the related feed: its config, the items last shown and the ids of the feed. The
 * listeners hear about loaded feeds; the reports go to the tracker's sink.
 */
public class FeedController extends PlayerListenerRegistry {
    public RelatedConfig relatedConfig;
    public FeedTracker tracker;
    public String mode;
    public List itemsShown = new ArrayList();
    public PlaylistItem target;
    public JSONObject feedData;
    public String feedInstanceId;
    public String feedShownId;

    public void updateItemsShown(List items) {
        // Keeps its own copy, so later changes to the caller's list don't alter itemsShown; null
        // becomes an empty list.
        this.itemsShown = items != null ? new ArrayList(items) : new ArrayList();
    }

    public void reportFeedShown(String trigger, String ui, int page, List pageItems, boolean viewable, int countdown) {
        JSONObject report = this.baseReport(ui);
        try {
            report.put("method", trigger);
            report.put("page", page);
            report.put("itemsShown", this.serializeItems(pageItems));
            // Viewable goes out as 1 or 0, whereas overlayToggle sends its visible flag as a
            // boolean.
            report.put("viewable", viewable ? 1 : 0);
            report.put("autoplayCountdown", countdown);
        } catch (JSONException e) {
            // A failed put is only printed; the report is still sent with the fields set before
            // it.
            e.printStackTrace();
        }
        this.send("feedShown", report);
    }

    public void reportFeedClick(String ui, int page, List pageItems, PlaylistItem item, boolean viewable) {
        JSONObject report = this.baseReport(ui);
        try {
            report.put("page", page);
            report.put("itemsShown", this.serializeItems(pageItems));
            report.put("viewable", viewable ? 1 : 0);
            // Without an item the report simply has no target key.
            if (item != null) {
                report.put("target", new PlaylistParserUtil().toJson(item));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.send("feedClick", report);
    }

    public void reportOverlayToggle(String trigger, boolean visible) {
        JSONObject report = this.baseReport("overlay");
        try {
            report.put("method", trigger);
            report.put("visible", visible);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.send("overlayToggle", report);
    }

    private JSONObject baseReport(String ui) {
        JSONObject report = new JSONObject();
        try {
            report.put("mode", this.mode);
            // org.json's put drops a key whose value is null, so unset fields are left out rather
            // than sent as null.
            report.put("feedData", this.feedData);
            report.put("feedShownId", this.feedShownId);
            report.put("ui", ui);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return report;
    }

    private JSONArray serializeItems(List items) {
        return new PlaylistParserUtil().serializeItems(items);
    }

    private void send(String name, JSONObject report) {
        FeedTracker tracker = this.tracker;
        // With no tracker or no sink the report is dropped without notice.
        if (tracker != null && tracker.sink != null) {
            ((FeedEventSink) tracker.sink).sendEvent(name, FeedTracker.buildPayload(report, this.feedInstanceId));
        }
    }
}
