/*
 * Translates advertising configuration between JSON and the player's config types. parseConfig
 * picks the ad client from the client key and, for VAST and IMA, chooses between a single tag and
 * a schedule; it then fills the matching builder, using readVastCustomizations and parseSchedule
 * for the shared parts. toJson goes the other way by runtime type, and writeVastCustomizations
 * adds the shared VAST fields. A VMAP tag is written under schedule as a string, which parseConfig
 * later reads back as a tag.
 */
package app.json2;

import com.jwplayer.api.b.a.a_2;
import com.jwplayer.api.b.a.k_2;
import com.jwplayer.api.b.a.l_2;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import ads.config.AdTagConfig;
import ads.config.AdTagConfigBuilder;
import ads.config.ImaDaiAdConfig;
import ads.config.ImaDaiAdConfigBuilder;
import ads.config.AdSettings;
import ads.config.ScheduleAdConfig;
import ads.config.ScheduleAdConfigBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdvertisingConfigJson {

    /**
     * Accepts schedule either as an array, whose order is kept, or as an object whose values are
     * ad breaks in key-iteration order with the keys dropped; the array form is checked first. Any
     * other form, such as a string, yields an empty list, and an element that is not a JSON object
     * makes getJSONObject throw.
     */
    public final ArrayList parseSchedule(JSONObject jsonParams) throws JSONException {
        ArrayList list = new ArrayList();
        JSONArray offlineSchedule = jsonParams.optJSONArray("schedule");
        JSONObject onlineSchedule = jsonParams.optJSONObject("schedule");
        if (offlineSchedule != null) {
            ArrayList schedule = new ArrayList<>();
            for (int i = 0; i < offlineSchedule.length(); i++) {
                JSONObject adBreak = offlineSchedule.getJSONObject(i);
                schedule.add(a_2.b(adBreak));
            }
            list.addAll(schedule);
        } else if (onlineSchedule != null) {
            Iterator it = onlineSchedule.keys();
            while (it.hasNext()) {
                JSONObject adBreak = onlineSchedule.getJSONObject((String) it.next());
                list.add(a_2.b(adBreak));
            }
        }
        return list;
    }

    /**
     * Copies the VAST presentation and timing options shared by the VAST and VMAP builders. Text
     * options use optString with a null fallback and the rest are set only when their key exists,
     * so absent keys stay null; a key present with the wrong type makes getBoolean or getInt
     * throw.
     */
    public final void readVastCustomizations(JSONObject jsonParams, AdvertisingWithVastCustomizations.Builder advertisingConfigBuilder) throws JSONException {
        advertisingConfigBuilder.cueText(jsonParams.optString("cuetext", null));
        advertisingConfigBuilder.adPodMessage(jsonParams.optString("adpodmessage", null));
        advertisingConfigBuilder.vpaidControls(jsonParams.has("vpaidcontrols") ? jsonParams.getBoolean("vpaidcontrols") : null);
        advertisingConfigBuilder.requestTimeout(jsonParams.has("requestTimeout") ? jsonParams.getInt("requestTimeout") : null);
        advertisingConfigBuilder.creativeTimeout(jsonParams.has("creativeTimeout") ? jsonParams.getInt("creativeTimeout") : null);
        advertisingConfigBuilder.conditionalOptOut(jsonParams.has("conditionaladoptout") ? jsonParams.getBoolean("conditionaladoptout") : null);
        advertisingConfigBuilder.adRules(jsonParams.has("rules") ? AdRulesJson.parseAdRules(jsonParams.getJSONObject("rules")) : null);

        // An OMID config is always built and set, even when neither OMID key is present, in which
        // case it carries the builder's defaults.
        OmidConfig.Builder omidBuilder = new OmidConfig.Builder();
        if (jsonParams.has("allowedOmidVendors")) {
            JSONArray allowedVendors = jsonParams.getJSONArray("allowedOmidVendors");
            List<String> allowedVendorsList = new ArrayList<>();
            for (int i = 0; i < allowedVendors.length(); i++) {
                // Each vendor entry is cast to String, so a non-string element such as a number
                // throws ClassCastException rather than JSONException.
                String vendor = (String) allowedVendors.get(i);
                allowedVendorsList.add(vendor);
            }

            omidBuilder.allowedVendors(allowedVendorsList);
        }

        if (jsonParams.has("omidSupport")) {
            String omidSupport = (String) jsonParams.getString("omidSupport");
            // Both auto and enabled switch OMID on, and any other value, including disabled,
            // switches it off; the comparison is case-sensitive.
            omidBuilder.isOmidEnabled(omidSupport.equals("auto") || omidSupport.equals("enabled"));
        }

        advertisingConfigBuilder.omidConfig(omidBuilder.build());

        advertisingConfigBuilder.adMessage(jsonParams.optString("admessage", null));
        advertisingConfigBuilder.skipMessage(jsonParams.optString("skipmessage", null));
        advertisingConfigBuilder.skipText(jsonParams.optString("skiptext", null));
        advertisingConfigBuilder.skipOffset(jsonParams.has("skipoffset") ? jsonParams.getInt("skipoffset") : null);
    }


    /**
     * When AdClient.valueByName throws IllegalArgumentException for the client text, parsing ends
     * with null instead of an error.
     */
    public final AdvertisingConfig parseConfig(JSONObject jsonParams) throws JSONException {
        AdvertisingConfig.Builder advertisingConfigBuilder = null;
        String client = jsonParams.optString("client", null);

        // VMAP mode applies when a tag key exists or schedule is a string; a VAST config whose
        // schedule is a URL string takes the VMAP branch, while an array or object schedule takes
        // the schedule branch.
        boolean useVMAP = jsonParams.has("tag") || (jsonParams.has("schedule") && jsonParams.get("schedule") instanceof String);

        AdClient adClient;
        try {
            adClient = AdClient.valueByName(client);
        } catch (IllegalArgumentException e) {
            return null;
        }

        switch (adClient) {
            case VAST:
                if (useVMAP) {
                    String vastTag = null;
                    vastTag = jsonParams.optString("tag", null);
                    VmapAdvertisingConfig.Builder advertisingVmapConfigBuilder = new VmapAdvertisingConfig.Builder();
                    readVastCustomizations(jsonParams, advertisingVmapConfigBuilder);

                    // A string schedule overrides tag when both are present;
                    // readVastCustomizations runs first but never touches the tag.
                    vastTag = jsonParams.has("schedule") && jsonParams.get("schedule") instanceof String ? jsonParams.getString("schedule") : vastTag;
                    advertisingVmapConfigBuilder.tag(vastTag);

                    advertisingConfigBuilder = advertisingVmapConfigBuilder;
                } else {
                    VastAdvertisingConfig.Builder advertisingVastConfigBuilder = new VastAdvertisingConfig.Builder();
                    readVastCustomizations(jsonParams, advertisingVastConfigBuilder);

                    // Without a schedule key the builder receives null rather than an empty list.
                    ArrayList schedule = jsonParams.has("schedule") ? parseSchedule(jsonParams) : null;
                    advertisingVastConfigBuilder.schedule(schedule);

                    advertisingConfigBuilder = advertisingVastConfigBuilder;
                }
                break;
            case IMA:
                if (useVMAP) {
                    AdTagConfigBuilder imaTagConfigBuilder = new AdTagConfigBuilder();
                    // IMA SDK settings are optional, and adConfig stays unset on the builder when
                    // they are absent.
                    if (jsonParams.has("imaSdkSettings")) {
                        JSONObject settings = jsonParams.getJSONObject("imaSdkSettings");
                        AdSettings imaSdkSettings = l_2.a(settings);
                        imaTagConfigBuilder.adConfig = imaSdkSettings;
                    }

                    // Only the tag key is read here, so a string schedule on its own selects VMAP
                    // mode but leaves the IMA tag null.
                    imaTagConfigBuilder.tag = jsonParams.optString("tag", null);

                    advertisingConfigBuilder = imaTagConfigBuilder;
                } else {
                    ScheduleAdConfigBuilder imaScheduleConfigBuilder = new ScheduleAdConfigBuilder();
                    if (jsonParams.has("imaSdkSettings")) {
                        JSONObject settings = jsonParams.getJSONObject("imaSdkSettings");
                        AdSettings imaSdkSettings = l_2.a(settings);
                        imaScheduleConfigBuilder.adConfig = imaSdkSettings;
                    }
                    ArrayList schedule = jsonParams.has("schedule") ? parseSchedule(jsonParams) : null;
                    imaScheduleConfigBuilder.schedule = schedule;

                    advertisingConfigBuilder = imaScheduleConfigBuilder;
                }
                break;
            case IMA_DAI:
                // DAI ignores the VMAP flag, and both of its settings objects are optional.
                ImaDaiAdConfigBuilder imaDAIBuilder = new ImaDaiAdConfigBuilder();
                if (jsonParams.has("imaDaiSettings")) {
                    JSONObject settings = jsonParams.getJSONObject("imaDaiSettings");
                    ImaDaiSettings imaDaiSettings = k_2.a(settings);
                    imaDAIBuilder.imaDaiSettings = imaDaiSettings;
                }

                if (jsonParams.has("imaSdkSettings")) {
                    JSONObject settings = jsonParams.getJSONObject("imaSdkSettings");
                    imaDAIBuilder.adConfig = l_2.a(settings);
                }
                advertisingConfigBuilder = imaDAIBuilder;
                break;
            default:
                // This is reached only for an AdClient constant not matched above, and it keeps a
                // null builder from reaching build().
                throw new RuntimeException("This should never happen, please determine why the AdvertisingConfig was null and write a bug story to fix it.");
        }

        return advertisingConfigBuilder.build();
    }

    /**
     * Writes the shared VAST fields under the same keys readVastCustomizations reads and skips
     * nulls through putOpt. omidSupport is always the fixed value disabled and allowedOmidVendors
     * is not written, so parsing the result back yields OMID switched off.
     */
    public final void writeVastCustomizations(AdvertisingWithVastCustomizations advertisingConfig, JSONObject jsonParams) throws JSONException {
        jsonParams.putOpt("skiptext", advertisingConfig.getSkipText());
        jsonParams.putOpt("skipmessage", advertisingConfig.getSkipMessage());
        jsonParams.putOpt("skipoffset", advertisingConfig.getSkipOffset());
        jsonParams.putOpt("admessage", advertisingConfig.getAdMessage());
        jsonParams.putOpt("cuetext", advertisingConfig.getCueText());
        jsonParams.putOpt("vpaidcontrols", advertisingConfig.getVpaidControls());
        jsonParams.putOpt("adpodmessage", advertisingConfig.getAdPodMessage());
        jsonParams.putOpt("requestTimeout", advertisingConfig.getRequestTimeout());
        jsonParams.putOpt("creativeTimeout", advertisingConfig.getCreativeTimeout());
        jsonParams.putOpt("conditionaladoptout", advertisingConfig.getConditionalOptOut());
        jsonParams.putOpt("rules", AdRulesJson.toJson(advertisingConfig.getAdRules()));
        jsonParams.putOpt("omidSupport", "disabled");
    }

    /**
     * Dispatches on the runtime type, and a config of none of the five handled types gets only the
     * client key. Any JSONException discards the partly filled object and returns null.
     */
    public final JSONObject toJson(AdvertisingConfig advertisingConfig) {
        JSONObject jsonParams = new JSONObject();
        try {
            if (advertisingConfig instanceof VastAdvertisingConfig) {
                VastAdvertisingConfig vastAdvertisingConfig = (VastAdvertisingConfig) advertisingConfig;
                jsonParams.putOpt("schedule", a_2.d(vastAdvertisingConfig.getSchedule()));
                writeVastCustomizations(vastAdvertisingConfig, jsonParams);
            } else if (advertisingConfig instanceof VmapAdvertisingConfig) {
                VmapAdvertisingConfig vmapAdvertisingConfig = (VmapAdvertisingConfig) advertisingConfig;
                // The VMAP tag goes under schedule as a string; parseConfig treats a string
                // schedule as a VMAP tag, so the value returns to the tag when read back.
                jsonParams.putOpt("schedule", vmapAdvertisingConfig.getTag());
                writeVastCustomizations(vmapAdvertisingConfig, jsonParams);
            } else if (advertisingConfig instanceof ScheduleAdConfig) {
                ScheduleAdConfig scheduleAdConfig = (ScheduleAdConfig) advertisingConfig;
                jsonParams.putOpt("schedule", a_2.d(scheduleAdConfig.schedule));
                AdSettings imaSdkSettings = scheduleAdConfig.adConfig;
                if (imaSdkSettings != null) {
                    JSONObject settings = l_2.b(imaSdkSettings);
                    jsonParams.putOpt("imaSdkSettings", settings);
                }
            } else if (advertisingConfig instanceof AdTagConfig) {
                AdTagConfig adTagConfig = (AdTagConfig) advertisingConfig;
                // IMA tag configs use the tag key, which parseConfig also accepts for VMAP mode.
                jsonParams.putOpt("tag", adTagConfig.tag);
                AdSettings imaSdkSettings = adTagConfig.adConfig;
                if (imaSdkSettings != null) {
                    JSONObject settings = l_2.b(imaSdkSettings);
                    jsonParams.putOpt("imaSdkSettings", settings);
                }
            } else if (advertisingConfig instanceof ImaDaiAdConfig) {
                ImaDaiAdConfig imaDaiAdConfig = (ImaDaiAdConfig) advertisingConfig;
                ImaDaiSettings imaDaiSettings = imaDaiAdConfig.imaDaiSettings;
                if (imaDaiSettings != null) {
                    jsonParams.putOpt("imaDaiSettings", k_2.b(imaDaiSettings));
                }

                AdSettings imaSdkSettings = imaDaiAdConfig.adConfig;
                if (imaSdkSettings != null) {
                    jsonParams.putOpt("imaSdkSettings", l_2.b(imaSdkSettings));
                }
            }

            // Every branch ends here; parseConfig resolves this text through AdClient.valueByName
            // and returns null if it is not accepted.
            jsonParams.put("client", advertisingConfig.getAdClient().toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Callers get null rather than a partly filled object when any put fails.
            jsonParams = null;
        }

        return jsonParams;
    }
}
