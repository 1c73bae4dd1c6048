/*
 * Enumerates the advertising events, pairing each event name string with the AdvertisingEvents
 * listener interface that handles it. Each constant keeps both values in final fields set by the
 * constructor, and the s_2 methods hand them back: a() gives the name and b() the listener class.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum AdEvent implements s_2 {
    AD_BREAK_START("adBreakStart", AdvertisingEvents.OnAdBreakStartListener.class),
    AD_BREAK_END("adBreakEnd", AdvertisingEvents.OnAdBreakEndListener.class),
    AD_BREAK_IGNORED("adBreakIgnored", AdvertisingEvents.OnAdBreakIgnoredListener.class),
    AD_CLICK("adClick", AdvertisingEvents.OnAdClickListener.class),
    AD_COMPANIONS("adCompanions", AdvertisingEvents.OnAdCompanionsListener.class),
    AD_COMPLETE("adComplete", AdvertisingEvents.OnAdCompleteListener.class),
    AD_ERROR("adError", AdvertisingEvents.OnAdErrorListener.class),
    AD_WARNING("adWarning", AdvertisingEvents.OnAdWarningListener.class),
    AD_IMPRESSION("adImpression", AdvertisingEvents.OnAdImpressionListener.class),
    AD_LOADED("adLoaded", AdvertisingEvents.OnAdLoadedListener.class),
    /**
     * The name ends in upper-case XML while the listener class spells it Xml, so the two differ in
     * case.
     */
    AD_LOADED_XML("adLoadedXML", AdvertisingEvents.OnAdLoadedXmlListener.class),
    AD_META("adMeta", AdvertisingEvents.OnAdMetaListener.class),
    AD_PAUSE("adPause", AdvertisingEvents.OnAdPauseListener.class),
    AD_PLAY("adPlay", AdvertisingEvents.OnAdPlayListener.class),
    AD_REQUEST("adRequest", AdvertisingEvents.OnAdRequestListener.class),
    AD_SCHEDULE("adSchedule", AdvertisingEvents.OnAdScheduleListener.class),
    AD_SKIPPED("adSkipped", AdvertisingEvents.OnAdSkippedListener.class),
    AD_STARTED("adStarted", AdvertisingEvents.OnAdStartedListener.class),
    AD_TIME("adTime", AdvertisingEvents.OnAdTimeListener.class),
    /**
     * BEFORE_PLAY and BEFORE_COMPLETE use AdvertisingEvents listeners though their names carry no
     * ad prefix.
     */
    BEFORE_PLAY("beforePlay", AdvertisingEvents.OnBeforePlayListener.class),
    BEFORE_COMPLETE("beforeComplete", AdvertisingEvents.OnBeforeCompleteListener.class),
    AD_VIEWABLE_IMPRESSION("adViewableImpression", AdvertisingEvents.OnAdViewableImpressionListener.class);

    public final String eventName;
    public final Class listenerClass;

    /**
     * Runs once per constant when the enum initializes; the fields never change afterward.
     */
    AdEvent(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        return eventName;
    }

    @Override
    public final Class b() {
        return listenerClass;
    }
}
