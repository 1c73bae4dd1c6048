/*
 * Drives the casting menu: cast icon visibility, casting state, available devices and the current
 * device name. Casting needs both the media router and the session manager, and the Chromecast
 * module must be found for the callbacks to be built. When the router or manager is missing,
 * showing the menu keeps it hidden. The constructor registers a session listener and reports a
 * session that is already connected. Showing the menu starts route discovery, whose callback
 * refreshes the device list. Showing and hiding also capture and restore the player state through
 * the host, and beginCasting and disconnect select or drop a route.
 */
package app.jwplayer.menu;


import androidx.lifecycle.LiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.CastingMenuViewModel;

import java.util.ArrayList;

import app.player2.ControlsVisibilityManager;
import app.bridge.TaggedAdapter;
import app.modules.ModuleDetector;
import app.modules.OptionalModule;
import playback.PlaybackController;
import util.ViewUtils;
import player.bridge.CastState;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.events.PlaybackEvent;

public final class CastingMenu extends BaseViewModel implements VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnPlayListener, CastingMenuViewModel {
    public final com.jwplayer.b.e_2 castHost;

    public final androidx.lifecycle.MutableLiveData castIconVisible;
    public final androidx.lifecycle.MutableLiveData castingState;
    /**
     * When either the session manager or the media router is null, every casting path here is
     * skipped. release sets both to null.
     */
    public com.google.android.gms.cast.framework.SessionManager castContext;
    public final CastState castFlags;
    public final androidx.lifecycle.MutableLiveData availableDevices;
    public final androidx.lifecycle.MutableLiveData currentDeviceName;
    public PlaybackEventRouter eventsHub;
    public MediaRouter mediaRouter;
    /**
     * The player state captured when the menu was last shown. PLAYING here makes hiding call the
     * host's a() and then clears it.
     */
    public PlayerState playerState;
    public com.longtailvideo.jwplayer.f.k_2 playerStateProvider;
    public TaggedAdapter sessionCallback;
    public RouteCallback routeCallback;
    public MediaRouteSelector routeSelector;
    public ControlsVisibilityManager uiCallback;
    /**
     * Views shown and hidden together with the menu. release empties and drops the list.
     */
    public ArrayList viewTargets;


    public CastingMenu(ControlsEventRouter controlsEventRouter, PlaybackController playbackController, com.longtailvideo.jwplayer.f.k_2 playerStateProvider, ArrayList viewTargets, ControlsVisibilityManager uiCallback, MediaRouter mediaRouter, com.google.android.gms.cast.framework.SessionManager castContext, PlaybackEventRouter playbackEventRouter, CastState castState) {
        super(controlsEventRouter);
        this.castHost = playbackController;
        this.playerStateProvider = playerStateProvider;
        this.viewTargets = viewTargets;
        this.uiCallback = uiCallback;
        this.mediaRouter = mediaRouter;
        this.castContext = castContext;
        this.eventsHub = playbackEventRouter;
        this.castFlags = castState;

        OptionalModule chromecast = OptionalModule.CHROMECAST;
        // The check result is cached in the shared OptionalModule flag and repeated only while it
        // is false, so a module once found is not looked up again.
        if (!chromecast.available) {
            chromecast.available = ModuleDetector.isPresent("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        // Without the module, sessionCallback, routeCallback and routeSelector stay null.
        if (chromecast.available) {
            this.sessionCallback = new TaggedAdapter(this, 22);
            this.routeCallback = new RouteCallback(this, 0);
            MediaRouteSelector.Builder selectorBuilder = new MediaRouteSelector.Builder();
            selectorBuilder.addControlCategory("android.media.intent.category.REMOTE_PLAYBACK");
            this.routeSelector = selectorBuilder.build();
        }

        this.castIconVisible = new androidx.lifecycle.MutableLiveData();
        this.availableDevices = new androidx.lifecycle.MutableLiveData();
        this.currentDeviceName = new androidx.lifecycle.MutableLiveData();
        this.castingState = new androidx.lifecycle.MutableLiveData();
        String sessionId = null;
        this.availableDevices.setValue(null);
        this.currentDeviceName.setValue(null);
        if (this.mediaRouter != null && this.castContext != null) {
            if (!chromecast.available) {
                chromecast.available = ModuleDetector.isPresent("com.jwplayer.modules.ChromecastModuleIndicator");
            }
            if (chromecast.available) {
                this.castContext.addSessionManagerListener(this.sessionCallback, com.google.android.gms.cast.framework.CastSession.class);
                com.google.android.gms.cast.framework.Session session = this.castContext.getCurrentSession();
                // Report an already running session to the listener
                if (session != null && session.isConnected()) {
                    TaggedAdapter listener = this.sessionCallback;
                    // This throws unless it runs on the main thread, so the constructor must run
                    // there whenever a session is already connected.
                    com.google.android.gms.common.internal.Preconditions.checkMainThread("Must be called from the main thread.");
                    sessionId = session.getSessionId();
                    listener.onSessionStarted(session, sessionId);
                }
            }
        }
    }

    public static void refreshDevices(CastingMenu castingMenu) {
        if (castingMenu.mediaRouter != null && castingMenu.castContext != null) {
            // Routes are copied, and only those whose extras hold a CastDevice are kept, without
            // duplicates. For example, five routes with two cast devices publish a list of two.
            // With no router or manager, nothing is published.
            ArrayList routes = new ArrayList(castingMenu.mediaRouter.getRoutes());
            ArrayList castRoutes = new ArrayList();
            int size = routes.size();

            for (int index = 0; index < size; index++) {
                MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) routes.get(index);
                if (CastDevice.getFromBundle(route.getExtras()) != null && !castRoutes.contains(route)) {
                    castRoutes.add(route);
                }
            }
            castingMenu.availableDevices.setValue(castRoutes);
        }
    }

    @Override
    public final void beginCasting(MediaRouter.RouteInfo route) {
        MediaRouter router = this.mediaRouter;
        if (router != null && this.castContext != null) {
            // Autoplay on the cast device is set only if the state captured at the last show was
            // PLAYING.
            this.castFlags.autoplay = this.playerState == PlayerState.PLAYING;
            router.getClass();
            route.select();
            // Hiding after selection also stops route discovery. If playback was running at show
            // time, it calls the host's a().
            this.setUiLayerVisibility(Boolean.FALSE);
        }
    }

    @Override
    public final void disconnect() {
        if (this.mediaRouter != null && this.castContext != null) {
            this.mediaRouter.unselect(1);
            this.castingState.setValue(app.jwplayer.casting.CastState.DISCONNECTED);
            this.currentDeviceName.setValue(null);
            this.setUiLayerVisibility(Boolean.FALSE);
        }
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        // Both events are registered, but only PLAY has an effect, because onIdle is empty.
        this.eventsHub.a(PlaybackEvent.IDLE, this);
        this.eventsHub.a(PlaybackEvent.PLAY, this);
    }

    @Override
    public final LiveData getAvailableDevices() {
        return this.availableDevices;
    }

    @Override
    public final LiveData getCastingState() {
        return this.castingState;
    }

    @Override
    public final LiveData getCurrentlyCastingDeviceName() {
        return this.currentDeviceName;
    }

    @Override
    public final void detach() {
        super.detach();
        this.eventsHub.b(PlaybackEvent.IDLE, this);
        this.eventsHub.b(PlaybackEvent.PLAY, this);
    }

    @Override
    public final LiveData isCastIconVisible() {
        return this.castIconVisible;
    }

    @Override
    public final void release() {
        super.release();
        this.playerStateProvider = null;
        this.eventsHub = null;
        this.uiCallback = null;
        this.viewTargets.clear();
        this.viewTargets = null;


        // Both callbacks are registered here only when both objects were set, so removal is
        // limited to that case.
        if (this.mediaRouter != null && this.castContext != null) {
            this.mediaRouter.removeCallback(this.routeCallback);
            this.castContext.removeSessionManagerListener(this.sessionCallback, com.google.android.gms.cast.framework.CastSession.class);
        }

        this.mediaRouter = null;
        this.castContext = null;
        this.routeSelector = null;
        this.routeCallback = null;
        this.sessionCallback = null;
    }

    @Override
    public final void onIdle(IdleEvent idleEvent) {
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        if (this.mediaRouter != null && this.castContext != null) {
            // The icon is shown on play when casting is possible. Nothing in this class sets it
            // back to false.
            this.castIconVisible.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void setUiLayerVisibility(Boolean visible) {
        // The menu is forced hidden whatever was requested, and the views and UI callback are told
        // so as well.
        if (this.mediaRouter == null || this.castContext == null) {
            super.setUiLayerVisibility(Boolean.FALSE);
            ViewUtils.setVisible(this.viewTargets, false);
            this.uiCallback.setUiVisible(false);
            return;
        }

        // A null request counts as hidden.
        boolean show = visible == null ? false : visible;
        // Route discovery runs only while the menu is shown
        if (show) {
            if (this.mediaRouter != null && this.castContext != null) {
                this.mediaRouter.addCallback(this.routeSelector, this.routeCallback, 1);
            }
        } else {
            this.mediaRouter.removeCallback(this.routeCallback);
        }

        super.setUiLayerVisibility(show);
        ViewUtils.setVisible(this.viewTargets, show);
        app.jwplayer.casting.CastState status = (app.jwplayer.casting.CastState) this.castingState.getValue();
        com.jwplayer.b.e_2 host = this.castHost;
        if (show) {
            // The state is captured on every show. The host's b() is called only when playing and
            // the casting state is not CONNECTED.
            this.playerState = this.playerStateProvider.a();
            if (this.playerStateProvider.a() == PlayerState.PLAYING && status != app.jwplayer.casting.CastState.CONNECTED) {
                host.b();
            }
        }
        // Hiding calls the host's a() only if the state captured at show was PLAYING. The state is
        // then cleared, so a second hide calls nothing.
        if (!show && this.playerState == PlayerState.PLAYING) {
            this.playerState = null;
            host.a();
        }

        this.uiCallback.setUiVisible(show);
    }
}
