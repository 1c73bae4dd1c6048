/*
 * Assembles one ExoPlayerController. It unpacks a provider set and two parser registries from the
 * dispatcher bundle, wraps the context, view and model in a PlayerHost, and builds an
 * AdTimeReporter. It then hands these, with many new helpers, to the controller. The controller is
 * added to the initialization-listener list before it is returned, so it receives the player
 * later. The primary registry supplies most dispatchers; the secondary registry only adds its seek
 * and caption dispatchers.
 */
package player.setup;

import android.content.Context;
import android.os.Handler;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.exoplayer.ExoPlayerController;
import com.longtailvideo.jwplayer.exoplayer.ProviderSwitcher;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import java.util.ArrayList;

import analytics.AnalyticsTracker;
import analytics.TimerSet;
import app.events.parse.ParserRegistry;
import app.events.parse.ProviderSet;
import app.playback.PlayerHost;
import metadata.EventHolder;
import parsing.ParserFactory;
import player.bridge.AdTimeReporter;
import player.bridge.AudioTrackController;
import player.bridge.PlayerEventState;
import player.bridge.PlayerJsCommands;
import player.eventdispatch.InternalEventRouter;
import player.eventdispatch.SeekEventDispatcher;
import player.media.EventMessageHandler;
import player.media.TimedMetadataHandler;
import player.plugins.PluginListener;
import player2.PlayerContainer;
import task.TaskParser;
import tracking.CueTracker;
import tracking.TrackingSession;

/** Builds the player's media providers: each one an ExoPlayer controller with its own surface host. */
public final class FullscreenHelper {

    /**
     * Each call builds a separate provider with its own new tracker, session, parser, event
     * holder, converter and switcher; only the arguments passed in are shared between calls.
     */
    public static com.longtailvideo.jwplayer.f.b.j_2 createProvider(LifecycleEventDispatcher dispatcher, Handler handler,
            Context context, JWPlayerView playerView, ExoPlayerSettingImpl settings, io.grpc.internal.p5_2 dispatcherBundle,
            PlayerEventState model, EventMessageHandler initializationNotifier, PluginListener errorListener,
            TimedMetadataHandler metadataHandler, boolean isFireTv, ArrayList initListeners,
            AudioTrackController commandHandler, com.longtailvideo.jwplayer.f.b.l_2 providerState,
            InternalEventRouter eventRouter, PlayerJsCommands itemCommands, OfflineDelegate offlineDelegate) {
        // The bundle's b, c and d fields are cast unchecked, so they must hold a ProviderSet and
        // two ParserRegistry objects, or set-up fails with ClassCastException.
        ProviderSet handlers = (ProviderSet) dispatcherBundle.b;
        ParserRegistry primary = (ParserRegistry) dispatcherBundle.c;
        ParserRegistry secondary = (ParserRegistry) dispatcherBundle.d;
        // The error listener's reporter is cast to the host's reporter type, so the plugin must be
        // built with a reporter of that type.
        PlayerHost host = new PlayerHost(context, dispatcher, playerView, handler, model, settings,
                primary.adEventDispatcher, primary.controlsEventRouter, primary.fullscreenEventDispatcher,
                new PlayerContainer(context, playerView, handler, model),
                (com.longtailvideo.jwplayer.c.h_2) errorListener.reporter, offlineDelegate);
        // Both registries' seek dispatchers go in one array; ad, playback and setup events use the
        // primary registry only.
        AdTimeReporter adTimeReporter = new AdTimeReporter(handler,
                new SeekEventDispatcher[]{primary.seekEventDispatcher, secondary.seekEventDispatcher},
                primary.adEventDispatcher, primary.playbackEventRouter, primary.setupEventRouter);
        // isFireTv is inverted before it is passed, so Fire TV devices get false. Cue events reach
        // the primary registry's meta router through the CueTracker.
        ExoPlayerController provider = new ExoPlayerController(new com.airbnb.lottie.network.b_2(context, false), dispatcher, handler, host,
                model, handlers.layoutProvider, new AnalyticsTracker(new TimerSet()), new TrackingSession(),
                handlers.configProvider, handlers.trackProvider, ParserFactory.create(), new EventHolder(), !isFireTv,
                itemCommands, new CaptionTextConverter(), primary.captionEventDispatcher,
                secondary.captionEventDispatcher, adTimeReporter, commandHandler, new TaskParser(),
                new ProviderSwitcher(), eventRouter, new CueTracker(primary.metaEventRouter));
        // The provider gets its player (playerImpl) when the setup calls the initialization listeners.
        initListeners.add(provider);
        return provider;
    }
}
