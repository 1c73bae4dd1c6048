/*
 * Turns the JSON payload of one ad-related player event into the matching event object. The single
 * parse method casts the incoming enum to AdEvent, switches on it, reads fields from data and
 * builds the event around the inherited player reference. Ad position and client come from
 * AdParamsReader, companions from AdCompanionJson, VMAP info from VmapParser and ad schedules from
 * AdScheduleFromEventJson. Required keys use get calls that throw JSONException out of parse,
 * optional keys use opt calls with per-key defaults, and an enum value with no case yields null.
 */
package app.events.parse;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakIgnoredEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompanionsEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdLoadedEvent;
import com.jwplayer.pub.api.events.AdLoadedXmlEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPauseReason;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdPlayReason;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdScheduleFromEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.AdWarningEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.ads.VmapAdBreak;
import com.jwplayer.pub.api.media.ads.VmapInfo;
import com.jwplayer.pub.api.media.playlists.MediaFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdParamsReader;
import player.events.AdEvent;
import app.json2.AdBreakParser;
import app.json2.AdCompanionJson;
import app.json2.AdMetaHelper;
import app.json2.AdScheduleFromEventJson;
import app.json2.VerificationParser;
import app.json2.VmapParser;

public final class AdEventParser extends EventParser {

    /**
     * Static, so one instance of each is shared by every parser object; vmapParser decodes
     * impression VMAP data and adScheduleParser is handed, unused here, to each
     * viewable-impression event.
     */
    public static final VmapParser vmapParser = new VmapParser();
    public static final AdBreakParser adBreakParser = new AdBreakParser();
    public static final AdScheduleFromEventJson adScheduleParser = new AdScheduleFromEventJson();

    static {
        new AdCompanionJson();
        new AdMetaHelper();
    }

    /**
     * The enum must be an AdEvent, or the cast throws ClassCastException. Each call builds a new
     * event, or returns null for an AdEvent with no case. A missing or wrongly typed required key
     * throws JSONException to the caller, except inside the verification, META schedule and
     * per-break schedule blocks, which catch it locally.
     */
    @Override
    public Event parse(Enum eventTypeEnum, JSONObject data) throws JSONException {
        AdEvent eventType = (AdEvent) eventTypeEnum;
        switch (eventType) {
            // The three ad-break cases read the same position and client and differ only in the
            // event class built.
            case AD_BREAK_START: {
                AdPosition adPosition = AdParamsReader.readAdPosition(data);
                AdClient adClient = AdParamsReader.readAdClient(data);
                return new AdBreakStartEvent(player, adPosition, adClient);
            }
            case AD_BREAK_END: {
                AdPosition adPosition = AdParamsReader.readAdPosition(data);
                AdClient adClient = AdParamsReader.readAdClient(data);
                return new AdBreakEndEvent(player, adPosition, adClient);
            }
            case AD_BREAK_IGNORED: {
                AdPosition adPosition = AdParamsReader.readAdPosition(data);
                AdClient adClient = AdParamsReader.readAdClient(data);
                return new AdBreakIgnoredEvent(player, adPosition, adClient);
            }
            // Clicks require both tag and creativetype, whereas the completion case below reads
            // the same keys but falls back to empty strings.
            case AD_CLICK: {
                AdClient adClient = AdParamsReader.readAdClient(data);
                String tag = data.getString("tag");
                String creativeType = data.getString("creativetype");
                return new AdClickEvent(player, adClient, tag, creativeType);
            }
            // The companions array is required and each element must be an object; order is kept
            // and an empty array gives an empty list.
            case AD_COMPANIONS: {
                String tag = data.getString("tag");
                JSONArray companionsJson = data.getJSONArray("companions");
                List<AdCompanion> companions = new ArrayList<>();
                for (int i = 0; i < companionsJson.length(); i++) {
                    AdCompanion adCompanion = AdCompanionJson.parseCompanion(companionsJson.getJSONObject(i));
                    companions.add(adCompanion);
                }
                return new AdCompanionsEvent(player, tag, companions);
            }
            case AD_COMPLETE: {
                AdClient adClient = AdParamsReader.readAdClient(data);
                String tag = data.optString("tag", "");
                String creativeType = data.optString("creativetype", "");
                return new AdCompleteEvent(player, adClient, tag, creativeType);
            }
            case AD_ERROR: {
                // Falls back twice: a payload with only "vmap": "x" gives tag "x", and one with
                // neither key gives "unknown".
                String tag = data.optString("tag", data.optString("vmap", "unknown"));
                String message = data.optString("message", "unknown");
                // Both codes become -1 when the key is missing or not numeric, so -1 means no code
                // was sent.
                int adErrorCode = data.optInt("adErrorCode", -1);
                int vastErrorCode = data.optInt("code", -1);
                return new AdErrorEvent(player, tag, message, adErrorCode, vastErrorCode);
            }
            case AD_WARNING: {
                // Unlike the error case, the warning tag never reads "tag"; it comes from "vmap"
                // or defaults to "unknown".
                String tag = data.optString("vmap", "unknown");
                String message = data.optString("message", "unknown");
                int adErrorCode = data.optInt("adErrorCode", -1);
                int vastErrorCode = data.optInt("code", -1);
                return new AdWarningEvent(player, tag, message, adErrorCode, vastErrorCode);
            }
            // Only tag is read unconditionally, but vmap, conditionalAdOptOut, mediaFileCompliance
            // and skipoffset are read with get calls after a has check, so they must have the
            // right type whenever present.
            case AD_IMPRESSION: {
                AdPosition adPosition = AdParamsReader.readAdPosition(data);
                String adSystem = data.optString("adsystem", null);
                String adTitle = data.optString("adtitle", null);
                String adStandardId = data.optString("adId", null);
                String clickThroughUrl = data.optString("clickThroughUrl", null);
                AdClient adClient = AdParamsReader.readAdClient(data);
                String creativeType = data.optString("creativetype", null);
                String linear = data.optString("linear", null);
                JSONObject mediaFileJson = data.optJSONObject("mediafile");
                MediaFile mediaFile;
                // A missing mediafile object yields a MediaFile with a null file, while an object
                // without "file" yields an empty-string file because optString defaults to "".
                if (mediaFileJson == null) {
                    mediaFile = new MediaFile(null);
                } else {
                    String file = mediaFileJson.optString("file");
                    mediaFile = new MediaFile(file);
                }
                String tag = data.getString("tag");
                String vastVersion = data.optString("vastversion", null);
                String wrapper = data.optString("wrapper", null);
                String creativeId = data.optString("creativeId", null);
                String creativeAdId = data.optString("creativeAdId", null);
                // -1 marks a pod count or sequence that was not sent or was not numeric.
                int podCount = data.optInt("podcount", -1);
                int sequence = data.optInt("sequence", -1);
                VmapInfo vmapInfo = null;
                if (data.has("vmap")) {
                    JSONObject vmapJson = data.getJSONObject("vmap");
                    vmapInfo = vmapParser.parseVmapInfo(vmapJson);
                }
                String universalAdIdRegistry = data.optString("universalAdIdRegistry", null);
                String universalAdIdValue = data.optString("universalAdIdValue", null);
                // Boxed so the event can tell "not sent" (null) apart from an explicit true or
                // false.
                Boolean conditionalAdOptOut = null;
                if (data.has("conditionalAdOptOut"))
                    conditionalAdOptOut = data.getBoolean("conditionalAdOptOut");

                // Stays null when the key is absent, which consumers can tell apart from an empty
                // array that gives a zero-length array.
                String[] categories = null;
                JSONArray categoriesArray = data.optJSONArray("categories");
                if (categoriesArray != null) {
                    categories = new String[categoriesArray.length()];
                    for (int i = 0; i < categoriesArray.length(); i++) {
                        categories[i] = categoriesArray.getString(i);
                    }
                }

                Boolean mediaFileCompliance = null;
                if (data.has("mediaFileCompliance"))
                    mediaFileCompliance = data.getBoolean("mediaFileCompliance");

                String[] nonComplianceReasons = null;
                JSONArray nonComplianceReasonsArray = data.optJSONArray("nonComplianceReasons");
                if (nonComplianceReasonsArray != null) {
                    nonComplianceReasons = new String[nonComplianceReasonsArray.length()];
                    for (int i = 0; i < nonComplianceReasonsArray.length(); i++) {
                        nonComplianceReasons[i] = nonComplianceReasonsArray.getString(i);
                    }
                }

                // Null when absent here, while the META case uses -1 and the viewable-impression
                // case uses 0 for the same missing key.
                Integer skipoffset = null;
                if(data.has("skipoffset")) {
                    skipoffset = data.getInt("skipoffset");
                }

                // Null when the key is absent, but an empty list when the array is present and
                // every vendor in it is rejected.
                List<VerificationVendor> adVerifications = null;
                JSONArray verificationsArray = data.optJSONArray("adVerifications");
                if (verificationsArray != null) {
                    adVerifications = new ArrayList<>();
                    VerificationParser verificationParser = new VerificationParser();
                    for (int i = 0; i < verificationsArray.length(); i++) {
                        JSONObject verificationJson = (JSONObject) verificationsArray.get(i);
                        // Vendors that are missing a required field are skipped
                        VerificationVendor vendor = null;
                        if (verificationJson != null) {
                            // Built per vendor; verificationNotExecuted is optional inside
                            // trackers, so an absent key leaves this list empty rather than
                            // rejecting the vendor.
                            List<String> notExecutedTrackers = new ArrayList<>();
                            try {
                                // vendor, verificationParameters, the trackers object and
                                // javaScriptResource.url are all required for a vendor to be kept.
                                String vendorName = verificationJson.getString("vendor");
                                String verificationParameters = verificationJson.getString("verificationParameters");
                                JSONObject trackers = verificationJson.getJSONObject("trackers");
                                JSONArray notExecutedArray = new JSONArray();
                                if (trackers.has("verificationNotExecuted")) {
                                    notExecutedArray = trackers.getJSONArray("verificationNotExecuted");
                                }
                                for (int j = 0; j < notExecutedArray.length(); j++) {
                                    notExecutedTrackers.add((String) notExecutedArray.get(j));
                                }
                                String scriptUrl = verificationJson.getJSONObject("javaScriptResource").getString("url");
                                vendor = new VerificationVendor(vendorName, scriptUrl, notExecutedTrackers, verificationParameters);
                            } catch (JSONException e) {
                                vendor = null;
                            }
                        }
                        if (vendor != null) {
                            adVerifications.add(vendor);
                        }
                    }
                }

                return new AdImpressionEvent(player, adPosition, adSystem, adTitle, adStandardId, clickThroughUrl, adClient, creativeType, linear, mediaFile, tag, vastVersion, wrapper, vmapInfo, universalAdIdRegistry, universalAdIdValue, conditionalAdOptOut, categories, mediaFileCompliance, nonComplianceReasons, creativeId, creativeAdId, podCount, sequence, adVerifications, skipoffset);
            }
            // adBreakId, adPlayId, viewable and type are required here; every other key has a
            // default.
            case AD_META: {
                AdClient adClient = AdParamsReader.readAdClient(data);
                String clientId = data.getString("adBreakId");
                String adPlayId = data.getString("adPlayId");
                String offset = data.optString("offset", "");
                String id = data.optString("id", null);
                String tag = data.optString("tag", null);
                AdPosition position = AdParamsReader.readAdPosition(data);
                int sequence = data.optInt("sequence", -1);
                int witem = data.optInt("witem", -1);
                int wcount = data.optInt("wcount", -1);
                String adSystem = data.optString("adsystem", null);
                int skipOffset = data.optInt("skipoffset", -1);

                AdScheduleFromEvent adSchedule = null;
                // This case reads the camel-case key "adSchedule", while the play, loaded and
                // viewable-impression cases read lowercase "adschedule".
                JSONObject adScheduleObj = data.optJSONObject("adSchedule");

                if (adScheduleObj != null) {
                    String adScheduleJson = adScheduleObj.toString();
                    try {
                        // Works on a copy parsed from the object's text and unwraps one extra
                        // level, so {"adSchedule": {"item": 0, ...}} nested inside adSchedule is
                        // read the same as the inner object sent directly.
                        JSONObject adSchedulePayload = new JSONObject(adScheduleJson);
                        if (adSchedulePayload.has("adSchedule")) {
                            adSchedulePayload = adSchedulePayload.getJSONObject("adSchedule");
                        }
                        // item, breakid, offset and tags are all required; if any is missing the
                        // stack trace is printed, adSchedule stays null and the event is still
                        // built.
                        int item = adSchedulePayload.getInt("item");
                        String breakid = adSchedulePayload.getString("breakid");
                        String scheduleOffset = adSchedulePayload.getString("offset");
                        JSONArray tagsJson = adSchedulePayload.getJSONArray("tags");
                        List<String> tags = new ArrayList<>();
                        for (int i = 0; i < tagsJson.length(); i++) {
                            tags.add(tagsJson.getString(i));
                        }
                        adSchedule = new AdScheduleFromEvent(item, breakid, tags, scheduleOffset);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String adTitle = data.optString("adtitle", null);
                String description = data.optString("description", null);
                String adId = data.optString("adId", null);
                String creativeId = data.optString("creativeId", null);
                String creativeAdId = data.optString("creativeAdId", null);

                Boolean conditionalAdOptOut = null;
                if (data.has("conditionalAdOptOut"))
                    conditionalAdOptOut = data.getBoolean("conditionalAdOptOut");

                // Read as an int here, with -1 when absent or not numeric, whereas the impression
                // case keeps vastversion as a string.
                int vastVersion = data.optInt("vastversion", -1);
                String clickThroughUrl = data.optString("clickThroughUrl", null);
                String linear = data.optString("linear", null);

                Boolean mediaFileCompliance = null;
                if (data.has("mediaFileCompliance"))
                    mediaFileCompliance = data.getBoolean("mediaFileCompliance");

                String[] nonComplianceReasons = null;
                JSONArray nonComplianceReasonsArray = data.optJSONArray("nonComplianceReasons");
                if (nonComplianceReasonsArray != null) {
                    nonComplianceReasons = new String[nonComplianceReasonsArray.length()];
                    for (int i = 0; i < nonComplianceReasonsArray.length(); i++) {
                        nonComplianceReasons[i] = nonComplianceReasonsArray.getString(i);
                    }
                }

                AdMetaHelper mediaFileParser = new AdMetaHelper();
                JSONObject mediaFileJson = data.optJSONObject("mediafile");
                MediaFile mediaFile;
                if (mediaFileJson == null) {
                    mediaFile = new MediaFile(null);
                } else {
                    String file = mediaFileJson.optString("file");
                    mediaFile = new MediaFile(file);
                }

                // Required; any positive value counts as viewable, so 1 gives true and 0 gives
                // false.
                boolean viewable = data.getInt("viewable") > 0;
                String creativeType = data.optString("creativetype", null);
                String adMessage = data.optString("adMessage", null);

                // Null when absent, unlike the companions case above, which requires the array.
                List<AdCompanion> adCompanions = null;
                JSONArray companions = data.optJSONArray("companions");
                if (companions != null) {
                    new AdCompanionJson();
                    adCompanions = new ArrayList<>();
                    for (int i = 0; i < companions.length(); i++) {
                        adCompanions.add(AdCompanionJson.parseCompanion(companions.getJSONObject(i)));
                    }
                }
                String skipMessage = data.optString("skipMessage", null);
                String skipText = data.optString("skipText", null);
                // The required "type" key becomes clientType.
                String clientType = data.getString("type");
                String universalAdIdRegistry = data.optString("universalAdIdRegistry", null);
                String universalAdIdValue = data.optString("universalAdIdValue", null);
                String categories[] = null;
                JSONArray categoriesArray = data.optJSONArray("categories");
                if (categoriesArray != null) {
                    categories = new String[categoriesArray.length()];
                    for (int i = 0; i < categoriesArray.length(); i++) {
                        categories[i] = categoriesArray.getString(i);
                    }
                }
                return new AdMetaEvent(player, adClient, clientId, adPlayId, offset, id, tag, position, sequence, witem, wcount, adSystem, skipOffset, adSchedule, adTitle, description, adId, creativeId, creativeAdId, conditionalAdOptOut, vastVersion, clickThroughUrl, linear, mediaFileCompliance, nonComplianceReasons, mediaFile, viewable, creativeType, categories, adMessage, adCompanions, skipMessage, skipText, clientType, universalAdIdRegistry, universalAdIdValue);
            }
            // Pause and play both require creativetype, newstate, oldstate and tag; the state
            // strings are upper-cased with Locale.US so the mapping does not depend on the device
            // locale, e.g. "playing" becomes PlayerState.PLAYING, and a name with no matching
            // constant makes valueOf throw IllegalArgumentException.
            case AD_PAUSE: {
                String creativeType = data.getString("creativetype");
                PlayerState newState = PlayerState.valueOf(data.getString("newstate").toUpperCase(Locale.US));
                PlayerState oldState = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
                String tag = data.getString("tag");
                // An empty string is passed to fromString when pauseReason is absent.
                AdPauseReason pauseReason = AdPauseReason.fromString(data.optString("pauseReason", ""));
                return new AdPauseEvent(player, creativeType, newState, oldState, tag, pauseReason);
            }
            case AD_PLAY: {
                String creativeType = data.getString("creativetype");
                PlayerState newState = PlayerState.valueOf(data.getString("newstate").toUpperCase(Locale.US));
                PlayerState oldState = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
                String tag = data.getString("tag");
                AdPlayReason playReason = AdPlayReason.fromString(data.optString("playReason", ""));
                // Without an "adschedule" object the play event gets a null schedule; with one, it
                // must be an object or getJSONObject throws.
                if(data.has("adschedule")) {
                    JSONObject adSchedulePayload = data.getJSONObject("adschedule");
                    AdScheduleFromEventJson adScheduleFromEventJson = new AdScheduleFromEventJson();
                    AdScheduleFromEvent adScheduleFromEvent = adScheduleFromEventJson.parseAdScheduleFromEvent(adSchedulePayload);
                    return new AdPlayEvent(player, creativeType, newState, oldState, tag, adScheduleFromEvent, playReason);
                } else {
                    return new AdPlayEvent(player, creativeType, newState, oldState, tag, null, playReason);
                }
            }
            // Only tag is required; a missing offset becomes an empty string.
            case AD_REQUEST: {
                AdPosition adPosition = AdParamsReader.readAdPosition(data);
                AdClient adClient = AdParamsReader.readAdClient(data);
                String offset = data.optString("offset", "");
                String tag = data.getString("tag");
                return new AdRequestEvent(player, adPosition, adClient, offset, tag);
            }
            // tag and the adbreaks array are required; each break is then parsed on its own.
            case AD_SCHEDULE: {
                String tag = data.getString("tag");
                AdClient adClient = AdParamsReader.readAdClient(data);
                JSONArray adBreaksJson = data.getJSONArray("adbreaks");
                List<VmapAdBreak> adSchedule = new ArrayList<>();
                for (int i = 0; i < adBreaksJson.length(); i++) {
                    // A malformed break is logged and skipped while the rest are kept, so three
                    // breaks with one bad vmap give a list of two.
                    try {
                        JSONObject adBreakJson = adBreaksJson.getJSONObject(i);
                        String breakType = adBreakJson.optString("type", null);
                        String breakOffset = adBreakJson.optString("offset", null);
                        VmapInfo vmapInfo = null;
                        if (adBreakJson.has("vmap")) {
                            new VmapParser();
                            // vmap is read as a string holding JSON text and parsed into an
                            // object, not read as a nested object.
                            String vmapJson = adBreakJson.getString("vmap");
                            vmapInfo = VmapParser.parseVmapInfo(new JSONObject(vmapJson));
                        }
                        adSchedule.add(new VmapAdBreak(breakType, breakOffset, vmapInfo));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return new AdScheduleEvent(player, adClient, adSchedule, tag);
            }
            // Skipped and started events both require creativetype and tag.
            case AD_SKIPPED: {
                AdClient adClient = AdParamsReader.readAdClient(data);
                String creativeType = data.getString("creativetype");
                String tag = data.getString("tag");
                return new AdSkippedEvent(player, adClient, creativeType, tag);
            }
            case AD_STARTED: {
                String tag = data.getString("tag");
                String creativeType = data.getString("creativetype");
                return new AdStartedEvent(player, tag, creativeType);
            }
            case AD_TIME: {
                AdClient adClient = AdParamsReader.readAdClient(data);
                String creativeType = data.optString("creativetype", null);
                // duration and position are required numbers, while sequence falls back to -1.
                double duration = data.getDouble("duration");
                double videoPosition = data.getDouble("position");
                int sequence = data.optInt("sequence", -1);
                String tag = data.getString("tag");
                return new AdTimeEvent(player, adClient, creativeType, duration, videoPosition, sequence, tag);
            }
            // The two before-events carry no fields from data.
            case BEFORE_PLAY: {
                return new BeforePlayEvent(player);
            }
            case BEFORE_COMPLETE: {
                return new BeforeCompleteEvent(player);
            }
            // Every key is optional here, with defaults of 0 for skipoffset, witem and wcount and
            // 1 for viewable.
            case AD_VIEWABLE_IMPRESSION: {
                JSONObject schedule = null;
                // The schedule is passed on as raw JSON together with the shared adScheduleParser
                // instead of being parsed in this case.
                if (data.has("adschedule")) schedule = data.getJSONObject("adschedule");
                int skipOffset = 0;
                if (data.has("skipoffset")) skipOffset = data.getInt("skipoffset");
                String id = data.optString("id", null);
                String tag = data.optString("tag", null);
                AdClient adClient = AdParamsReader.readAdClient(data);
                AdPosition position = AdParamsReader.readAdPosition(data);
                String offset = data.optString("offset", null);
                int witem = data.optInt("witem", 0);
                int wcount = data.optInt("wcount", 0);
                String adBreakId = data.optString("adBreakId", null);
                String adPlayId = data.optString("adPlayId", null);
                int viewable = data.optInt("viewable", 1);
                String creativeType = data.optString("creativetype", null);
                String clientType = data.optString("type", null);
                return new AdViewableImpressionEvent(player, skipOffset, schedule, id, tag, adClient, position, offset, witem, wcount, adBreakId, adPlayId, viewable, creativeType, clientType, adScheduleParser);
            }
            // Only tag is required; the "type" key fills the creative type and a missing xml
            // becomes an empty string.
            case AD_LOADED_XML: {
                AdClient adClient = AdParamsReader.readAdClient(data);
                String tag = data.getString("tag");
                String creativeType = data.optString("type", null);
                String xml = data.optString("xml", "");
                return new AdLoadedXmlEvent(player, adClient, tag, creativeType, xml);
            }
            // tag, timeLoading and type are required; witem and wcount default to 0 here but to -1
            // in the META case.
            case AD_LOADED: {
                AdClient adClient = AdParamsReader.readAdClient(data);
                String adBreakId = data.optString("adBreakId", null);
                String adPlayId = data.optString("adPlayId", null);
                String offset = data.optString("offset", "");
                String id = data.optString("id", null);
                String tag = data.getString("tag");
                AdPosition position = AdParamsReader.readAdPosition(data);
                int sequence = data.optInt("sequence", -1);
                int witem = data.optInt("witem", 0);
                int wcount = data.optInt("wcount", 0);
                String adSystem = data.optString("adsystem", null);
                AdScheduleFromEvent adSchedule = null;
                if (data.has("adschedule")) {
                    JSONObject adSchedulePayload = data.getJSONObject("adschedule");
                    AdScheduleFromEventJson adScheduleFromEventJson = new AdScheduleFromEventJson();
                    adSchedule = adScheduleFromEventJson.parseAdScheduleFromEvent(adSchedulePayload);
                }
                int timeLoading = data.getInt("timeLoading");
                String type = data.getString("type");
                return new AdLoadedEvent(player, adClient, adBreakId, adPlayId, offset, id, tag, position, sequence, witem, wcount, adSystem, adSchedule, timeLoading, type);
            }
            default:
                eventType.name();
        }
        // Reached only through the default branch, so callers must handle null for unhandled event
        // types.
        return null;
    }
}
