package quality;

import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The related (next-up) feed shared by the control bar, the next-up overlay and the related
 * overlay: the view models add themselves to listeners while attached, relatedConfig holds the
 * feed's settings, and the shown and click reports go to reportSink as one JSON object each
 * ("event" feedShown or feedClick, "ui", the page or item "index", the shown items' media ids,
 * "viewable", and "method" and "countdown" for shown, "mediaid" for click). Without a sink the
 * reports are dropped.
 */
public class CueProvider {

    /** Receives the feed reports. */
    public interface ReportSink {
        void onReport(JSONObject report);
    }

    public final List listeners = new ArrayList();
    public RelatedConfig relatedConfig;
    public ReportSink reportSink;

    public void trackShown(String method, String ui, int index, List items, boolean viewable, int countdown) {
        JSONObject report = report("feedShown", ui, index, items, viewable);
        try {
            report.put("method", method);
            report.put("countdown", countdown);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(report);
    }

    public void trackPlay(String ui, int index, List items, PlaylistItem item, boolean viewable) {
        JSONObject report = report("feedClick", ui, index, items, viewable);
        try {
            report.put("mediaid", item != null ? item.getMediaId() : JSONObject.NULL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(report);
    }

    public void reportFeedShown(String method, String ui, int page, List items, boolean viewable, int countdown) {
        trackShown(method, ui, page, items, viewable, countdown);
    }

    public void reportFeedClick(String ui, int page, List items, PlaylistItem item, boolean viewable) {
        trackPlay(ui, page, items, item, viewable);
    }

    private static JSONObject report(String event, String ui, int index, List items, boolean viewable) {
        JSONObject report = new JSONObject();
        JSONArray mediaIds = new JSONArray();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof PlaylistItem) {
                    String mediaId = ((PlaylistItem) item).getMediaId();
                    mediaIds.put(mediaId != null ? mediaId : JSONObject.NULL);
                }
            }
        }
        try {
            report.put("event", event);
            report.put("ui", ui);
            report.put("index", index);
            report.put("items", mediaIds);
            report.put("viewable", viewable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return report;
    }

    private void send(JSONObject report) {
        ReportSink sink = reportSink;
        if (sink != null) {
            sink.onReport(report);
        }
    }
}
