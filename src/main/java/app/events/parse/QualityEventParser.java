/*
 * Builds one of three quality events from a JSON payload, picked by the enum constant passed in,
 * which is cast to LevelsEvent2. Quality levels are built through one shared static mapper, and
 * each event receives the inherited player.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import player.events.LevelsEvent2;
import app.json2.QualityJsonMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QualityEventParser extends EventParser {

    /**
     * Static, so every instance shares it across both cases that build quality levels.
     */
    public static final QualityJsonMapper parser = new QualityJsonMapper();

    @Override
    public final Event parse(Enum e, JSONObject o) throws JSONException {
        // The cast throws ClassCastException if e is not a LevelsEvent2 constant.
        switch ((LevelsEvent2) e) {
            case LEVELS: {
                JSONArray levels = o.optJSONArray("levels");
                // A missing currentQuality gives -1 here, unlike 0 in the LEVELS_CHANGED case.
                int currentQuality = o.optInt("currentQuality", -1);
                // Stays null, not empty, when the payload has no levels array, so LevelsEvent may
                // receive null.
                List<QualityLevel> qualityLevels = null;
                if (levels != null) {
                    qualityLevels = new ArrayList<>();
                    for (int i = 0; i < levels.length(); i++) {
                        // getJSONObject throws JSONException if an entry is not an object,
                        // aborting the whole parse.
                        QualityLevel level = parser.toQualityLevel(levels.getJSONObject(i));
                        qualityLevels.add(level);
                    }
                }
                return new LevelsEvent(player, qualityLevels, currentQuality);
            }
            case LEVELS_CHANGED: {
                int currentQuality = o.optInt("currentQuality", 0);
                return new LevelsChangedEvent(player, currentQuality);
            }
            case VISUAL_QUALITY: {
                // A missing or unrecognised mode selects AUTO; only "manual", in any letter case,
                // selects MANUAL.
                VisualQualityEvent.Mode mode = o.optString("mode").equalsIgnoreCase("manual") ? VisualQualityEvent.Mode.MANUAL : VisualQualityEvent.Mode.AUTO;

                VisualQualityEvent.Reason reason;
                String reasonStr = o.optString("reason");
                // Matching ignores case, so "Initial Choice" maps to INITIAL; missing or unmatched
                // reasons become UNKNOWN.
                if (reasonStr.equalsIgnoreCase("initial choice")) {
                    reason = VisualQualityEvent.Reason.INITIAL;
                } else if (reasonStr.equalsIgnoreCase("api")) {
                    reason = VisualQualityEvent.Reason.API;
                } else if (reasonStr.equalsIgnoreCase("auto")) {
                    reason = VisualQualityEvent.Reason.AUTO;
                } else {
                    reason = VisualQualityEvent.Reason.UNKNOWN;
                }

                // Null when level is absent or not an object, and that null goes straight to the
                // mapper.
                JSONObject levelJSON = o.optJSONObject("level");
                QualityLevel level = parser.toQualityLevel(levelJSON);

                return new VisualQualityEvent(player, mode, reason, level);
            }
        }
        // Reached only for a LevelsEvent2 constant without a case above.
        return null;
    }
}
