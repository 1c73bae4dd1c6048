// Stand-in for the Mobile Ads settings store (internal, not served under this name): the values read from the "admob" preferences.
package adsettings;

import android.content.SharedPreferences;

import adinternal.zzbyd;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

public class AdSettingsStore {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes;
    public int versionCode = -1;
    public zzbyd appSettings = new zzbyd("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout;
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo;
    public boolean linkedDevice;
    public String linkedAdUnit;
    public String gdprApplies;
    public String purposeConsents;
    public String tcString;
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();
    public boolean loaded;

    public void onSettingsLoaded() {
        loaded = true;
        lock.notifyAll();
    }
}
