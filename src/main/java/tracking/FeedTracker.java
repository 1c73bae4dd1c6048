package tracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the sink that the related-feed reports go to.
 */
public class FeedTracker {
    public Object sink;

    public FeedTracker(Object sink) {
        this.sink = sink;
    }

    /**
     * Returns the report with the feed instance id added to it.
     */
    public static JSONObject buildPayload(JSONObject report, String feedInstanceId) {
        try {
            report.put("feedInstanceId", feedInstanceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return report;
    }
}
