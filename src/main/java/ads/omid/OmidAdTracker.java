/*
 * Reports a player's ad playback to an Open Measurement (OMID) ad session so that the verification
 * scripts an ad lists can measure it. The constructor subscribes to ad, volume, mute, fullscreen,
 * setup and destroy events. A setup event resets state and takes the OMID settings from a VAST
 * advertising config. An ad impression that carries allowed verification vendors builds the
 * session, registers views, sends the loaded event and marks the session started. Handlers that
 * fire before then queue a runnable on the deferred adapter's pending list, which the impression
 * replays in arrival order, and completion, skipping, reset and destroy end the session and
 * restore the per-ad flags.
 */
package ads.omid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.firestore.remote.b0_2;
import com.iab.omid.library.jwplayer.a.a.b_2;
import com.iab.omid.library.jwplayer.a.k_2;
import com.iab.omid.library.jwplayer.a.l_2;
import com.iab.omid.library.jwplayer.a.n_2;
import com.iab.omid.library.jwplayer.a.o_2;
import eventdata.PlayerEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.d_2;
import com.jwplayer.pub.api.FriendlyAdObstruction;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.view.JWPlayerView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.MuteVolumeEventRouter;
import player.eventdispatch.SetupEventRouter;
import player.events.AdEvent;
import player.events.FullscreenEvent2;
import player.events.SetupEvent;
import player.events.VolumeEvent2;
import app.lifecycle.LifecycleEvent;
import obstructions.ObstructionList;
import ordinals.EnumOrdinals;
import resources.OmidScriptReader;
import setup.BeforeEvent;

/**
 * Apart from j, onDestroy and onAdImpression, each handler returns early unless isOmidActive
 * holds, then, once any further checks pass, either queues itself or acts on the live session
 * depending on sessionStarted.
 */
public final class OmidAdTracker
implements com.jwplayer.d.a.a.a_2.c_2,
d_2,
AdvertisingEvents.OnAdClickListener,
AdvertisingEvents.OnAdCompleteListener,
AdvertisingEvents.OnAdImpressionListener,
AdvertisingEvents.OnAdPauseListener,
AdvertisingEvents.OnAdPlayListener,
AdvertisingEvents.OnAdSkippedListener,
AdvertisingEvents.OnAdTimeListener,
VideoPlayerEvents.OnFullscreenListener,
VideoPlayerEvents.OnMuteListener,
VideoPlayerEvents.OnVolumeListener {
    /**
     * Built once in the constructor from the fixed name and the prefixed version, and passed into
     * every session context.
     */
    public final l_2 partner;
    public JWPlayerView playerView;
    public String omidJsScript;
    /**
     * Code passed to reportNotExecuted when verifications cannot run: 3 after a failed or empty
     * script read, otherwise 1, as recomputed by reset.
     */
    public int trackerReason;
    public o_2 adSession;
    public com.iab.omid.library.jwplayer.a.a_2 adEventsHandle;
    public b_2 mediaEventsHandle;
    /**
     * Set by impressions and time updates and cleared by complete and skip; fullscreen, mute and
     * volume changes are dropped while it is false.
     */
    public boolean adImpressed;
    /**
     * True only from the impression's loaded event until the session ends; while false, handlers
     * queue on deferred instead of touching the session handles.
     */
    public boolean sessionStarted;
    public OmidConfig omidConfig;
    /**
     * Its pending list holds runnables queued before the session starts; reset clears it without
     * running them, and each replay clears it afterwards.
     */
    public final SecondaryArticleAdapter deferred;
    /**
     * Last reported quartile state on the scale described in onAdTime; starts at 1 and returns to
     * 1 whenever a session ends.
     */
    public int quartileState;
    /**
     * Player volume in 0..1: onVolume divides the event's value by 100, so 80 becomes 0.8, and
     * start throws on anything outside that range.
     */
    public float volume;
    public boolean muted;
    /**
     * Set by each impression from whether it lists any verification vendors; isOmidActive needs
     * it, so an ad without vendors sends nothing.
     */
    public boolean hasAdVerifications;
    public boolean autoStart;
    public MainArticleAdapter tracker;
    public MuteVolumeEventRouter muteVolumeRouter;
    public FullscreenEventDispatcher fullscreenDispatcher;
    public AdEventDispatcher adEventDispatcher;
    public SetupEventRouter setupRouter;
    public Context context;
    public final ObstructionList obstructionList;
    
    public OmidAdTracker(JWPlayerView jWPlayerView, String string, Context context, AdEventDispatcher adEventDispatcher, MuteVolumeEventRouter muteVolumeEventRouter, FullscreenEventDispatcher fullscreenEventDispatcher, SetupEventRouter setupEventRouter, MainArticleAdapter mainArticleAdapter, LifecycleEventDispatcher lifecycleEventDispatcher, SecondaryArticleAdapter secondaryArticleAdapter, ObstructionList obstructionList) {
        // Per-ad defaults; reset restores the same values for every field here except
        // hasAdVerifications.
        this.quartileState = 1;
        this.volume = 1.0f;
        this.muted = false;
        this.hasAdVerifications = false;
        this.trackerReason = 1;
        this.autoStart = false;
        this.adImpressed = false;
        this.sessionStarted = false;
        this.playerView = jWPlayerView;
        this.context = context;
        this.adEventDispatcher = adEventDispatcher;
        this.obstructionList = obstructionList;
        // Handlers are registered before the script is read, so events can arrive even when that
        // read fails; isOmidActive then keeps them from acting.
        adEventDispatcher.addListener(AdEvent.AD_PLAY, this);
        this.adEventDispatcher.addListener(AdEvent.AD_SKIPPED, this);
        this.adEventDispatcher.addListener(AdEvent.AD_PAUSE, this);
        this.adEventDispatcher.addListener(AdEvent.AD_CLICK, this);
        this.adEventDispatcher.addListener(AdEvent.AD_IMPRESSION, this);
        this.adEventDispatcher.addListener(AdEvent.AD_TIME, this);
        this.adEventDispatcher.addListener(AdEvent.AD_COMPLETE, this);
        this.muteVolumeRouter = muteVolumeEventRouter;
        this.muteVolumeRouter.addListener(VolumeEvent2.VOLUME, this);
        this.muteVolumeRouter.addListener(VolumeEvent2.MUTE, this);
        this.fullscreenDispatcher = fullscreenEventDispatcher;
        this.fullscreenDispatcher.addListener(FullscreenEvent2.FULLSCREEN, this);
        this.setupRouter = setupEventRouter;
        this.setupRouter.addListener(SetupEvent.SETUP, this);
        this.tracker = mainArticleAdapter;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        this.deferred = secondaryArticleAdapter;
        // A read failure is caught: the trace is printed, trackerReason becomes 3 and omidJsScript
        // stays null, so isOmidActive stays false until a later setup reads the script.
        try {
            this.omidJsScript = OmidScriptReader.read(context.getResources());
        }
        catch (Exception exception) {
            exception.printStackTrace();
            this.trackerReason = 3;
        }
        // Called with the context before the partner is built; onAdImpression later checks a_2.a()
        // and throws IllegalStateException if that check fails.
        com.iab.omid.library.jwplayer.a_2.a(context);
        // The version gets an "android-" prefix, so "4.0" becomes "android-4.0".
        String string2 = "android-" + string;
        if (TextUtils.isEmpty("Jwplayer")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(string2)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        this.partner = new l_2("Jwplayer", string2);
    }
    
    /**
     * Needs vendors on the current ad, a non-null, non-empty script and a config with OMID
     * enabled; a non-VAST setup leaves omidConfig null and so keeps this false.
     */
    public final boolean isOmidActive() {
        return this.hasAdVerifications && this.omidJsScript != null && !this.omidJsScript.isEmpty() && this.omidConfig != null && this.omidConfig.isOmidEnabled();
    }
    
    /**
     * Ends any live session with the same two calls onAdSkipped uses, drops the session handles,
     * restores per-ad defaults and discards queued events without running them; hasAdVerifications
     * is left for the next impression to rewrite.
     */
    public final void reset() {
        if (this.adSession != null) {
            this.mediaEventsHandle.a();
            this.adSession.b();
            this.adSession = null;
            this.mediaEventsHandle = null;
            this.adEventsHandle = null;
        }
        this.quartileState = 1;
        this.adImpressed = false;
        this.sessionStarted = false;
        this.volume = 1.0f;
        this.muted = false;
        this.omidConfig = null;
        // Recomputed from the script rather than forced to 1, so a script that never loaded keeps
        // reporting code 3.
        this.trackerReason = (this.omidJsScript == null || this.omidJsScript.isEmpty()) ? 3 : 1;
        this.autoStart = false;
        this.deferred.pending.clear();
    }
    
    @Override
    public final void j(PlayerEvent setupEvent) {
        PlayerConfig playerConfig = ((BeforeEvent) setupEvent).config;
        // The read must come before reset, because reset derives trackerReason from whether the
        // script is now present.
        if (this.omidJsScript == null || this.omidJsScript.isEmpty()) {
            try {
                this.omidJsScript = OmidScriptReader.read(this.context.getResources());
            }
            catch (Exception exception) {
                exception.printStackTrace();
                this.trackerReason = 3;
            }
        }
        this.reset();
        this.muted = playerConfig.getMute();
        this.autoStart = playerConfig.getAutostart();
        AdvertisingConfig advertisingConfig = playerConfig.getAdvertisingConfig();
        // For any ad client other than VAST, omidConfig stays null from reset, which keeps every
        // gated handler inactive.
        if (advertisingConfig != null && advertisingConfig.getAdClient() == AdClient.VAST) {
            this.omidConfig = ((AdvertisingWithVastCustomizations)advertisingConfig).getOmidConfig();
        }
    }
    
    @Override
    public final void onAdClick(AdClickEvent adClickEvent) {
        if (!this.isOmidActive()) {
            return;
        }
        // Before the session starts, the event is wrapped in a runnable and queued on deferred;
        // onAdImpression runs it once sessionStarted is true.
        if (!this.sessionStarted) {
            this.deferred.pending.add(new DeferredAdEvent(1, this, adClickEvent));
            return;
        }
        b_2 mediaEvents = this.mediaEventsHandle;
        com.iab.omid.library.jwplayer.a.a.a_2 interactionType = com.iab.omid.library.jwplayer.a.a.a_2.CLICK;
        if (interactionType == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
        JSONObject jSONObject = new JSONObject();
        com.iab.omid.library.jwplayer.f.c_2.a(jSONObject, "interactionType", interactionType);
        // Sent as adUserInteraction with interactionType CLICK through the media events handle.
        mediaEvents.a.d.a("adUserInteraction", jSONObject);
    }
    
    @Override
    public final void onAdComplete(AdCompleteEvent adCompleteEvent) {
        // Cleared before the active check, so the flag drops even when OMID is off.
        this.adImpressed = false;
        if (!this.isOmidActive()) {
            return;
        }
        if (!this.sessionStarted) {
            // Queued like the other handlers' events and replayed after the loaded event.
            this.deferred.pending.add(new b0_2(29, this, adCompleteEvent));
            return;
        }
        b_2 mediaEvents = this.mediaEventsHandle;
        com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
        // After "complete" the session is finished through b() and dropped, and the per-ad flags
        // return to defaults so the next impression can build a new session.
        mediaEvents.a.d.a("complete");
        this.adSession.b();
        this.adSession = null;
        this.quartileState = 1;
        this.adImpressed = false;
        this.sessionStarted = false;
    }
    
    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        // Marked even when no session will be built, so the fullscreen, mute and volume handlers
        // pass their adImpressed check for this ad.
        this.adImpressed = true;
        List<VerificationVendor> list = adImpressionEvent.getAdVerifications();
        // A null or empty vendor list turns hasAdVerifications off, which disables the handlers
        // gated by isOmidActive for this ad.
        boolean hasVerifications = list != null && !list.isEmpty();
        this.hasAdVerifications = hasVerifications;
        if (!this.hasAdVerifications) {
            return;
        }
        // With vendors present but OMID off, unconfigured or lacking a script, the else path at
        // the end reports every vendor as not executed.
        if (this.omidConfig != null && this.omidConfig.isOmidEnabled() && this.omidJsScript != null && !this.omidJsScript.isEmpty()) {
            ArrayList<n_2> arrayList = new ArrayList<n_2>();
            List<String> allowedVendors = this.omidConfig.getAllowedVendors();
            // Vendors are walked from last to first, so arrayList holds them reversed: vendors A,
            // B, C become C, B, A.
            int index = list.size() - 1;
            while (index >= 0) {
                n_2 scriptResource;
                VerificationVendor verificationVendor = list.get(index);
                // A null or empty allow list admits every vendor; otherwise the vendor name must
                // equal one of its entries.
                if (allowedVendors == null || allowedVendors.isEmpty() || allowedVendors.contains(verificationVendor.getVendorName())) {
                    URL url;
                    try {
                        url = new URL(verificationVendor.getJsResource());
                    }
                    catch (MalformedURLException malformedURLException) {
                        // An unparsable script URL skips the vendor and passes each of its
                        // not-executed trackers to reportNotExecuted with code 3.
                        for (String string : verificationVendor.getVerificationNotExecutedTrackers()) {
                            this.tracker.reportNotExecuted(3, string);
                        }
                        // The index must drop before continue, or the loop would visit the same
                        // vendor again and never end.
                        --index;
                        continue;
                    }
                    String verificationParameters = verificationVendor.getVerificationParameters();
                    // Vendor key and parameters are passed only when parameters are present;
                    // otherwise both are null and only the URL is used.
                    if (verificationParameters != null && !verificationParameters.isEmpty()) {
                        String vendorName = verificationVendor.getVendorName();
                        if (TextUtils.isEmpty(vendorName)) {
                            throw new IllegalArgumentException("VendorKey is null or empty");
                        }
                        if (TextUtils.isEmpty(verificationParameters)) {
                            throw new IllegalArgumentException("VerificationParameters is null or empty");
                        }
                        scriptResource = new n_2(vendorName, url, verificationParameters);
                    } else {
                        scriptResource = new n_2(null, url, null);
                    }
                } else {
                    // A vendor missing from the allow list is skipped, and its not-executed
                    // trackers are reported with code 1.
                    for (String string : verificationVendor.getVerificationNotExecutedTrackers()) {
                        this.tracker.reportNotExecuted(1, string);
                    }
                    --index;
                    continue;
                }
                arrayList.add(scriptResource);
                --index;
            }
            com.iab.omid.library.jwplayer.a.f_2 creativeType = com.iab.omid.library.jwplayer.a.f_2.VIDEO;
            com.iab.omid.library.jwplayer.a.i_2 impressionType = com.iab.omid.library.jwplayer.a.i_2.VIEWABLE;
            k_2 owner = k_2.NATIVE;
            if (creativeType == null) {
                throw new IllegalArgumentException("CreativeType is null");
            }
            if (impressionType == null) {
                throw new IllegalArgumentException("ImpressionType is null");
            }
            if (owner == null) {
                throw new IllegalArgumentException("Impression owner is null");
            }
            if (owner == k_2.NONE) {
                throw new IllegalArgumentException("Impression owner is none");
            }
            if (creativeType == com.iab.omid.library.jwplayer.a.f_2.DEFINED_BY_JAVASCRIPT) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            if (impressionType == com.iab.omid.library.jwplayer.a.i_2.DEFINED_BY_JAVASCRIPT) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            // The native owner is passed in both owner positions of the configuration.
            com.iab.omid.library.jwplayer.a.c_2 configuration = new com.iab.omid.library.jwplayer.a.c_2(creativeType, impressionType, owner, owner);
            String script = this.omidJsScript;
            String customReferenceData = this.omidConfig.getCustomReferenceData();
            l_2 partner = this.partner;
            if (partner == null) {
                throw new IllegalArgumentException("Partner is null");
            }
            if (script == null) {
                throw new IllegalArgumentException("OM SDK JS script content is null");
            }
            // Custom reference data over 256 characters throws before any session exists; null or
            // up to 256 characters passes.
            if (customReferenceData != null && customReferenceData.length() > 256) {
                throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
            }
            // The context carries the partner, the script, the vendor resources in their reversed
            // order and the custom reference data.
            com.iab.omid.library.jwplayer.a.d_2 sessionContext = new com.iab.omid.library.jwplayer.a.d_2(partner, null, script, arrayList, null, customReferenceData, com.iab.omid.library.jwplayer.a.e_2.NATIVE);
            if (!com.iab.omid.library.jwplayer.a_2.a()) {
                throw new IllegalStateException("Method called before OM SDK activation");
            }
            this.adSession = new o_2(configuration, sessionContext);
            if (owner != this.adSession.a.b) {
                throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
            }
            if (this.adSession.e) {
                throw new IllegalStateException("AdSession is started");
            }
            if (this.adSession.f) {
                throw new IllegalStateException("AdSession is finished");
            }
            if (this.adSession.d.d != null) {
                throw new IllegalStateException("MediaEvents already exists for AdSession");
            }
            // The media events and ad events handles are each created once per session and stored
            // both on the session's d holder and in the fields the handlers use.
            b_2 mediaEvents = new b_2(this.adSession);
            this.adSession.d.d = mediaEvents;
            this.mediaEventsHandle = mediaEvents;
            o_2 session = this.adSession;
            if (session == null) {
                throw new IllegalArgumentException("AdSession is null");
            }
            if (session.d.c != null) {
                throw new IllegalStateException("AdEvents already exists for AdSession");
            }
            if (session.f) {
                throw new IllegalStateException("AdSession is finished");
            }
            com.iab.omid.library.jwplayer.a.a_2 adEvents = new com.iab.omid.library.jwplayer.a.a_2(session);
            session.d.c = adEvents;
            this.adEventsHandle = adEvents;
            // The player view is passed to a(...) before any obstruction or control view is
            // registered.
            this.adSession.a(playerView);
            ArrayList obstructions = this.obstructionList.obstructions;
            int obstructionCount = obstructions.size();
            int obstructionIndex = 0;
            // Each configured friendly obstruction is registered with its view, its purpose mapped
            // one to one (unmatched purposes become OTHER) and its detailed reason.
            while (obstructionIndex < obstructionCount) {
                FriendlyAdObstruction friendlyAdObstruction = (FriendlyAdObstruction) obstructions.get(obstructionIndex);
                obstructionIndex++;
                o_2 currentSession = this.adSession;
                View view = friendlyAdObstruction.getView();
                FriendlyAdObstruction.Purpose purpose = friendlyAdObstruction.getPurpose();
                com.iab.omid.library.jwplayer.a.h_2 obstructionPurpose;
                switch (purpose) {
                    case VIDEO_CONTROLS: {
                        obstructionPurpose = com.iab.omid.library.jwplayer.a.h_2.VIDEO_CONTROLS;
                        break;
                    }
                    case CLOSE_AD: {
                        obstructionPurpose = com.iab.omid.library.jwplayer.a.h_2.CLOSE_AD;
                        break;
                    }
                    case NOT_VISIBLE: {
                        obstructionPurpose = com.iab.omid.library.jwplayer.a.h_2.NOT_VISIBLE;
                        break;
                    }
                    case OTHER: {
                        obstructionPurpose = com.iab.omid.library.jwplayer.a.h_2.OTHER;
                        break;
                    }
                    default: {
                        obstructionPurpose = com.iab.omid.library.jwplayer.a.h_2.OTHER;
                    }
                }
                currentSession.a(view, obstructionPurpose, friendlyAdObstruction.getDetailedReason());
            }
            // Every view of the player, found breadth-first, is registered as a player control
            View view = this.playerView;
            ArrayList<View> viewParentList = new ArrayList<>();
            // Used as a queue: remove(0) takes the oldest entry, so a player with children A and
            // B, and A1 under A, yields player, A, B, A1.
            ArrayList<View> viewStack = new ArrayList<>();
            viewStack.add(view);
            while (!viewStack.isEmpty()) {
                View current = viewStack.remove(0);
                viewParentList.add(current);
                if (!(current instanceof ViewGroup)) continue;
                ViewGroup viewGroup = (ViewGroup)current;
                int viewChildCount = viewGroup.getChildCount();
                for (int i = 0; i < viewChildCount; ++i) {
                    viewStack.add(viewGroup.getChildAt(i));
                }
            }
            // The player view itself comes first in the list, so it too is registered as
            // VIDEO_CONTROLS, after the configured obstructions.
            for (View view2 : viewParentList) {
                this.adSession.a(view2, com.iab.omid.library.jwplayer.a.h_2.VIDEO_CONTROLS, "Player Controls");
            }
            // Called only after all views are registered and before the loaded event is published.
            this.adSession.a();
            Integer skipOffset = adImpressionEvent.getSkipOffset();
            com.iab.omid.library.jwplayer.a.a.e_2 vastProperties;
            // A skip offset marks the ad skippable at that many seconds (5 becomes 5.0f); with
            // none the ad is not skippable and the offset is null, and both forms carry autoStart
            // from setup and the mapped position.
            if (skipOffset != null) {
                float skipSeconds = skipOffset;
                com.iab.omid.library.jwplayer.a.a.d_2 position = getPosition(adImpressionEvent.getAdPosition());
                if (position == null) {
                    throw new IllegalArgumentException("Position is null");
                }
                vastProperties = new com.iab.omid.library.jwplayer.a.a.e_2(true, skipSeconds, this.autoStart, position);
            } else {
                com.iab.omid.library.jwplayer.a.a.d_2 position = getPosition(adImpressionEvent.getAdPosition());
                if (position == null) {
                    throw new IllegalArgumentException("Position is null");
                }
                vastProperties = new com.iab.omid.library.jwplayer.a.a.e_2(false, null, this.autoStart, position);
            }
            com.iab.omid.library.jwplayer.a.a_2 loadedEvents = this.adEventsHandle;
            com.iab.omid.library.jwplayer.f.f_2.a(loadedEvents.a);
            com.iab.omid.library.jwplayer.f.f_2.b(loadedEvents.a);
            o_2 loadedSession = loadedEvents.a;
            JSONObject jSONObject = vastProperties.a();
            // The session's i flag permits one loaded event; publishing it sets the flag.
            if (loadedSession.i) {
                throw new IllegalStateException("Loaded event can only be sent once");
            }
            com.iab.omid.library.jwplayer.c.h_2.a().a(loadedSession.d.b.get(), "publishLoadedEvent", new Object[]{jSONObject, loadedSession.d.a});
            loadedSession.i = true;
            // Events that arrived before the session was ready are replayed now
            SecondaryArticleAdapter queue = this.deferred;
            // Copying first keeps the iteration intact if a replayed handler adds to pending,
            // which happens after a replayed complete or skip clears sessionStarted; anything
            // added during replay is dropped by the clear below.
            ArrayList arrayList2 = new ArrayList(queue.pending);
            // Set after the loaded event and before the replay, so replayed handlers report their
            // events instead of queuing them again.
            this.sessionStarted = true;
            Iterator iterator = arrayList2.iterator();
            while (iterator.hasNext()) {
                ((Runnable)iterator.next()).run();
            }
            queue.pending.clear();
            return;
        }
        // Reached when vendors exist but OMID is disabled, unconfigured or lacks a script: each
        // vendor's not-executed trackers are reported with trackerReason, 1 or 3.
        Iterator<VerificationVendor> iterator = list.iterator();
        while (iterator.hasNext()) {
            VerificationVendor verificationVendor = iterator.next();
            for (String string : verificationVendor.getVerificationNotExecutedTrackers()) {
                this.tracker.reportNotExecuted(this.trackerReason, string);
            }
        }
    }
    
    // Maps the player's ad position to the OMID position, standalone when unknown
    private static com.iab.omid.library.jwplayer.a.a.d_2 getPosition(AdPosition adPosition) {
        com.iab.omid.library.jwplayer.a.a.d_2 position;
        switch (adPosition) {
            case PRE: {
                position = com.iab.omid.library.jwplayer.a.a.d_2.PREROLL;
                break;
            }
            case MID: {
                position = com.iab.omid.library.jwplayer.a.a.d_2.MIDROLL;
                break;
            }
            case POST: {
                position = com.iab.omid.library.jwplayer.a.a.d_2.POSTROLL;
                break;
            }
            default: {
                position = com.iab.omid.library.jwplayer.a.a.d_2.STANDALONE;
            }
        }
        return position;
    }
    
    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        if (!this.isOmidActive()) {
            return;
        }
        if (!this.sessionStarted) {
            this.deferred.pending.add(new DeferredAdEvent(5, this, adPauseEvent));
            return;
        }
        b_2 mediaEvents = this.mediaEventsHandle;
        com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
        // Once the session is live a pause is sent as "pause"; earlier ones are queued.
        mediaEvents.a.d.a("pause");
    }
    
    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        if (!this.isOmidActive()) {
            return;
        }
        if (!this.sessionStarted) {
            this.deferred.pending.add(new DeferredAdEvent(6, this, adPlayEvent));
            return;
        }
        // Only a play out of PAUSED sends "resume"; a play from any other state sends nothing
        // here, since start comes from onAdTime, and a queued play is checked when replayed.
        if (adPlayEvent.getOldState() == PlayerState.PAUSED) {
            b_2 mediaEvents = this.mediaEventsHandle;
            com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
            mediaEvents.a.d.a("resume");
        }
    }
    
    @Override
    public final void onAdSkipped(AdSkippedEvent adSkippedEvent) {
        // Cleared even when OMID is off, as in onAdComplete.
        this.adImpressed = false;
        if (!this.isOmidActive()) {
            return;
        }
        if (!this.sessionStarted) {
            this.deferred.pending.add(new DeferredAdEvent(0, this, adSkippedEvent));
            return;
        }
        // Ends the session with the same two calls reset uses, then returns the per-ad flags to
        // defaults.
        this.mediaEventsHandle.a();
        this.adSession.b();
        this.adSession = null;
        this.quartileState = 1;
        this.adImpressed = false;
        this.sessionStarted = false;
    }
    
    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // Time updates also mark the ad as impressed, even while OMID is off.
        this.adImpressed = true;
        if (!this.isOmidActive()) {
            return;
        }
        double duration = adTimeEvent.getDuration();
        double position = adTimeEvent.getPosition();
        // A zero duration returns before the division, so no progress or quartile is computed.
        if (duration == 0.0) {
            return;
        }
        double progress = position / duration;
        // Quartile state: 1 before start, 2 started, 3 first quartile, 4 midpoint, 5 third quartile
        int quartile = 5;
        // Each threshold has a 1e-6 margin, so a boundary counts as reached: 7.5 s of 30 s gives
        // 0.25, not below 0.25 by the margin, so quartile 3; position 0 gives 2, and progress from
        // 0.75 less the margin upward gives 5.
        if (0.0 - progress > 1.0E-6) {
            quartile = 1;
        } else if (0.25 - progress > 1.0E-6) {
            quartile = 2;
        } else if (0.5 - progress > 1.0E-6) {
            quartile = 3;
        } else if (0.75 - progress > 1.0E-6) {
            quartile = 4;
        }
        if (quartile == this.quartileState) {
            return;
        }
        // Only a rise in ordinal passes, so seeking backward sends nothing and keeps
        // quartileState, and a forward jump sends just the event for the state reached, skipping
        // those between.
        if (EnumOrdinals.ordinal(quartile) <= EnumOrdinals.ordinal(this.quartileState)) {
            return;
        }
        // quartileState is not updated when queuing, so several time events can queue; on replay
        // the first to reach a state stores it and the rest return at the equality check.
        if (!this.sessionStarted) {
            this.deferred.pending.add(new DeferredAdEvent(2, this, adTimeEvent));
            return;
        }
        switch (EnumOrdinals.ordinal(quartile)) {
            case 1: {
                com.iab.omid.library.jwplayer.a.a_2 adEvents = this.adEventsHandle;
                if (adEvents.a.f) {
                    throw new IllegalStateException("AdSession is finished");
                }
                com.iab.omid.library.jwplayer.f.f_2.b(adEvents.a);
                // Starts the session if it is not started or is finished, ignoring a failure; the
                // impression is published only if the session is then started and not finished,
                // and its h flag permits one.
                if (!adEvents.a.e || adEvents.a.f) {
                    try {
                        adEvents.a.a();
                    }
                    catch (Exception exception) {
                        // a failed start is ignored here
                    }
                }
                if (adEvents.a.e && !adEvents.a.f) {
                    if (adEvents.a.h) {
                        throw new IllegalStateException("Impression event can only be sent once");
                    }
                    com.iab.omid.library.jwplayer.c.h_2.a().a(adEvents.a.d.b.get(), "publishImpressionEvent", new Object[]{adEvents.a.d.a});
                    adEvents.a.h = true;
                }
                // start carries the ad duration, this.volume even when muted, and i_2.a().a as
                // deviceVolume; a non-positive duration or a volume outside 0..1 throws.
                b_2 mediaEvents = this.mediaEventsHandle;
                float mediaDuration = (float)duration;
                float playerVolume = this.volume;
                if (mediaDuration <= 0.0f) {
                    throw new IllegalArgumentException("Invalid Media duration");
                }
                if (playerVolume < 0.0f || playerVolume > 1.0f) {
                    throw new IllegalArgumentException("Invalid Media volume");
                }
                com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
                JSONObject jSONObject = new JSONObject();
                com.iab.omid.library.jwplayer.f.c_2.a(jSONObject, "duration", Float.valueOf(mediaDuration));
                com.iab.omid.library.jwplayer.f.c_2.a(jSONObject, "mediaPlayerVolume", Float.valueOf(playerVolume));
                com.iab.omid.library.jwplayer.f.c_2.a(jSONObject, "deviceVolume", Float.valueOf(com.iab.omid.library.jwplayer.c.i_2.a().a));
                mediaEvents.a.d.a("start", jSONObject);
                break;
            }
            case 2: {
                b_2 mediaEvents = this.mediaEventsHandle;
                com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
                mediaEvents.a.d.a("firstQuartile");
                break;
            }
            case 3: {
                b_2 mediaEvents = this.mediaEventsHandle;
                com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
                mediaEvents.a.d.a("midpoint");
                break;
            }
            case 4: {
                b_2 mediaEvents = this.mediaEventsHandle;
                com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
                mediaEvents.a.d.a("thirdQuartile");
            }
        }
        // Stored only after the event is sent, so if a step above throws the old state stays and a
        // later time event tries again.
        this.quartileState = quartile;
    }
    
    @Override
    public final void onDestroy() {
        // Ends any session through reset, then drops references and unsubscribes from each
        // dispatcher stored in the constructor.
        this.reset();
        this.playerView = null;
        this.context = null;
        this.adEventDispatcher.removeListener(AdEvent.AD_PLAY, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_SKIPPED, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_PAUSE, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_CLICK, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_IMPRESSION, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_TIME, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_COMPLETE, this);
        this.adEventDispatcher = null;
        this.muteVolumeRouter.removeListener(VolumeEvent2.VOLUME, this);
        this.muteVolumeRouter.removeListener(VolumeEvent2.MUTE, this);
        this.muteVolumeRouter = null;
        this.fullscreenDispatcher.removeListener(FullscreenEvent2.FULLSCREEN, this);
        this.fullscreenDispatcher = null;
        this.setupRouter.removeListener(SetupEvent.SETUP, this);
        this.setupRouter = null;
        this.tracker = null;
    }
    
    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        if (!this.isOmidActive()) {
            return;
        }
        // Fullscreen changes also need the current ad to be impressed.
        if (!this.adImpressed) {
            return;
        }
        if (!this.sessionStarted) {
            this.deferred.pending.add(new DeferredAdEvent(7, this, fullscreenEvent));
            return;
        }
        b_2 mediaEvents = this.mediaEventsHandle;
        // true maps to FULLSCREEN and false to NORMAL, sent as playerStateChange.
        com.iab.omid.library.jwplayer.a.a.c_2 playerState = fullscreenEvent.getFullscreen() ? com.iab.omid.library.jwplayer.a.a.c_2.FULLSCREEN : com.iab.omid.library.jwplayer.a.a.c_2.NORMAL;
        if (playerState == null) {
            throw new IllegalArgumentException("PlayerState is null");
        }
        com.iab.omid.library.jwplayer.f.f_2.a(mediaEvents.a);
        JSONObject jSONObject = new JSONObject();
        com.iab.omid.library.jwplayer.f.c_2.a(jSONObject, "state", playerState);
        mediaEvents.a.d.a("playerStateChange", jSONObject);
    }
    
    @Override
    public final void onMute(MuteEvent muteEvent) {
        if (!this.isOmidActive()) {
            return;
        }
        if (!this.adImpressed) {
            return;
        }
        if (!this.sessionStarted) {
            this.deferred.pending.add(new DeferredAdEvent(3, this, muteEvent));
            return;
        }
        // muted changes only once the session is live, so a queued mute sets it when replayed;
        // muted reports 0, unmuted reports the stored volume.
        this.muted = muteEvent.getMute();
        this.mediaEventsHandle.a(this.muted ? 0.0f : this.volume);
    }
    
    @Override
    public final void onVolume(VolumeEvent volumeEvent) {
        if (!this.isOmidActive()) {
            return;
        }
        if (!this.adImpressed) {
            return;
        }
        if (!this.sessionStarted) {
            this.deferred.pending.add(new DeferredAdEvent(4, this, volumeEvent));
            return;
        }
        // 50 becomes 0.5; while muted 0 is reported, but the new volume is kept and reported when
        // mute ends.
        this.volume = volumeEvent.getVolume() / 100.0f;
        this.mediaEventsHandle.a(this.muted ? 0.0f : this.volume);
    }
}
