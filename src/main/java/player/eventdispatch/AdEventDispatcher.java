/*
 * Routes one advertising event to every listener registered for its type. The caller passes an
 * AdEvent constant, the listener set and the event object to f. f converts the constant's ordinal
 * into a case label through the table in AdEventSwitchMap, casts the event to the matching player
 * event class, and calls the matching callback on each listener in the set's iteration order. The
 * table and the case labels must stay in step, since a wrong entry sends an event to the wrong
 * callback and then fails on the cast. Callbacks run on whatever thread invokes f.
 */
package player.eventdispatch;

import android.os.Handler;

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
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.AdWarningEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;

import java.util.Iterator;
import java.util.Set;

import player.events.AdEvent;

// Dispatches advertising events to their listeners.
public final class AdEventDispatcher extends androidx.appcompat.app.c0_2 {
    /**
     * The handler is passed straight to the superclass constructor, and nothing else in this class
     * reads it.
     */
    public AdEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Overrides the superclass hook. set must hold listeners of the callback type chosen below,
     * and event must be the matching event class. A set element that does not implement the
     * expected interface throws ClassCastException when it is reached, after earlier listeners
     * have already been called. An empty set calls nothing. A null eventType throws
     * NullPointerException at ordinal(), and a constant of another enum throws ClassCastException.
     */
    @Override
    public final void f(Enum eventType, Set set, Event event) {
        // One iterator variable is shared by every case, and each case creates it fresh from set.
        Iterator it;
        // The ordinal indexes the table rather than picking the case directly. Ordinal 0 yields
        // label 1, but ordinal 9 yields 12 and ordinal 12 yields 11, so reordering AdEvent's
        // constants changes which callback fires.
        int caseLabel = AdEventSwitchMap.$SwitchMap$player$events$AdEvent[((AdEvent) eventType).ordinal()];
        // Case labels run from 1 through 22, with exactly one branch for each, so the order of the
        // branches in the source does not matter.
        switch (caseLabel) {
            // Label 0 is the default for any ordinal of 22 or more, which the table never writes;
            // such an event is dropped with no listener called.
            default:
                return;
            // Reached from ordinal 12 through table entry [12] = 11.
            case 11:
                // The event cast comes before the loop, so a mismatched event class throws before
                // any listener runs.
                AdPauseEvent adPauseEvent = (AdPauseEvent) event;
                it = set.iterator();
                // Each element is cast to EventListener and then to the pause listener interface
                // before the call.
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdPauseListener) ((EventListener) it.next())).onAdPause(adPauseEvent);
                }
                return;
            // Reached from ordinal 8.
            case 9:
                AdImpressionEvent adImpressionEvent = (AdImpressionEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdImpressionListener) ((EventListener) it.next())).onAdImpression(adImpressionEvent);
                }
                return;
            // Reached from ordinal 17.
            case 18:
                AdStartedEvent adStartedEvent = (AdStartedEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdStartedListener) ((EventListener) it.next())).onAdStarted(adStartedEvent);
                }
                return;
            // Reached from ordinal 16.
            case 17:
                AdSkippedEvent adSkippedEvent = (AdSkippedEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdSkippedListener) ((EventListener) it.next())).onAdSkipped(adSkippedEvent);
                }
                return;
            // Reached from ordinal 14.
            case 15:
                AdRequestEvent adRequestEvent = (AdRequestEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdRequestListener) ((EventListener) it.next())).onAdRequest(adRequestEvent);
                }
                return;
            // Reached from ordinal 15.
            case 16:
                AdScheduleEvent adScheduleEvent = (AdScheduleEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdScheduleListener) ((EventListener) it.next())).onAdSchedule(adScheduleEvent);
                }
                return;
            // Reached from ordinal 9, not ordinal 11. Entry [9] = 12 leads here, while entry [11]
            // = 10 leads to the meta case.
            case 12:
                AdLoadedEvent adLoadedEvent = (AdLoadedEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdLoadedListener) ((EventListener) it.next())).onAdLoaded(adLoadedEvent);
                }
                return;
            // Reached from ordinal 10 through entry [10] = 13.
            case 13:
                AdLoadedXmlEvent adLoadedXmlEvent = (AdLoadedXmlEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdLoadedXmlListener) ((EventListener) it.next())).onAdLoadedXml(adLoadedXmlEvent);
                }
                return;
            // Reached from ordinal 11 through entry [11] = 10.
            case 10:
                AdMetaEvent adMetaEvent = (AdMetaEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdMetaListener) ((EventListener) it.next())).onAdMeta(adMetaEvent);
                }
                return;
            // Reached from ordinal 19. BeforePlayEvent is not an Ad class, yet it is routed here,
            // and its listeners must implement the AdvertisingEvents before-play interface.
            case 20:
                BeforePlayEvent beforePlayEvent = (BeforePlayEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnBeforePlayListener) ((EventListener) it.next())).onBeforePlay(beforePlayEvent);
                }
                return;
            // Reached from ordinal 20, following the same pattern with the before-complete
            // interface.
            case 21:
                BeforeCompleteEvent beforeCompleteEvent = (BeforeCompleteEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnBeforeCompleteListener) ((EventListener) it.next())).onBeforeComplete(beforeCompleteEvent);
                }
                return;
            // Reached from ordinal 1.
            case 2:
                AdBreakEndEvent adBreakEndEvent = (AdBreakEndEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdBreakEndListener) ((EventListener) it.next())).onAdBreakEnd(adBreakEndEvent);
                }
                return;
            // Reached from ordinal 7.
            case 8:
                AdWarningEvent adWarningEvent = (AdWarningEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdWarningListener) ((EventListener) it.next())).onAdWarning(adWarningEvent);
                }
                return;
            // Reached from ordinal 18.
            case 19:
                AdTimeEvent adTimeEvent = (AdTimeEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdTimeListener) ((EventListener) it.next())).onAdTime(adTimeEvent);
                }
                return;
            // Reached from ordinal 21, the last entry in the table.
            case 22:
                AdViewableImpressionEvent adViewableImpressionEvent = (AdViewableImpressionEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdViewableImpressionListener) ((EventListener) it.next())).onAdViewableImpression(adViewableImpressionEvent);
                }
                return;
            // Reached from ordinal 5.
            case 6:
                AdCompleteEvent adCompleteEvent = (AdCompleteEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdCompleteListener) ((EventListener) it.next())).onAdComplete(adCompleteEvent);
                }
                return;
            // Reached from ordinal 4.
            case 5:
                AdCompanionsEvent adCompanionsEvent = (AdCompanionsEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdCompanionsListener) ((EventListener) it.next())).onAdCompanions(adCompanionsEvent);
                }
                return;
            // Reached from ordinal 3.
            case 4:
                AdClickEvent adClickEvent = (AdClickEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdClickListener) ((EventListener) it.next())).onAdClick(adClickEvent);
                }
                return;
            // Reached from ordinal 6.
            case 7:
                AdErrorEvent adErrorEvent = (AdErrorEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdErrorListener) ((EventListener) it.next())).onAdError(adErrorEvent);
                }
                return;
            // Reached from ordinal 0, the first entry in the table.
            case 1:
                AdBreakStartEvent adBreakStartEvent = (AdBreakStartEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdBreakStartListener) ((EventListener) it.next())).onAdBreakStart(adBreakStartEvent);
                }
                return;
            // Reached from ordinal 13.
            case 14:
                AdPlayEvent adPlayEvent = (AdPlayEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdPlayListener) ((EventListener) it.next())).onAdPlay(adPlayEvent);
                }
                return;
            // Reached from ordinal 2.
            case 3:
                AdBreakIgnoredEvent adBreakIgnoredEvent = (AdBreakIgnoredEvent) event;
                it = set.iterator();
                while (it.hasNext()) {
                    ((AdvertisingEvents.OnAdBreakIgnoredListener) ((EventListener) it.next())).onAdBreakIgnored(adBreakIgnoredEvent);
                }
                // Using break here instead of return has the same effect, because nothing follows
                // the switch.
                break;
        }
    }
}
