/*
 * Runs as a task once the player exists. It first pushes the player view's current layout params
 * to the fullscreen handler kept in the holder. It then walks the initialization-listener list and
 * hands the player to each entry. Only the view, the holder, the listener list and the player are
 * read here; the other constructor arguments are just stored.
 */
package player.setup;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.view.JWPlayerView;

import java.util.ArrayList;

import player.PlayerImpl;

/**
 * The end of player set-up when it is posted to the main thread: the fullscreen handler, when
 * there is one, gets the view's layout params, and then every initialization listener is told,
 * in order, that the player is ready. Null entries are skipped.
 */
public final class DeferredInitialization implements Runnable {
    public final com.google.android.exoplayer2.d_2 fullscreenHolder;
    public final JWPlayerView playerView;
    public final Context context;
    public final Handler handler;
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final ArrayList initListeners;
    public final PlayerImpl player;

    public DeferredInitialization(com.google.android.exoplayer2.d_2 fullscreenHolder, JWPlayerView playerView,
            Context context, Handler handler, LifecycleOwner lifecycleOwner, LifecycleEventDispatcher lifecycleDispatcher,
            ArrayList initListeners, PlayerImpl player) {
        this.fullscreenHolder = fullscreenHolder;
        this.playerView = playerView;
        this.context = context;
        this.handler = handler;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.initListeners = initListeners;
        this.player = player;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        // The handler is read from the holder's c field when the task runs, not when it is built,
        // so a handler set before the run is the one updated. A null value means no handler is
        // set.
        FullscreenHandler fullscreenHandler = (FullscreenHandler) fullscreenHolder.c;
        if (fullscreenHandler != null) {
            fullscreenHandler.updateLayoutParams(layoutParams);
        }
        // The size is read once, before the loop, so listeners added during a callback are not
        // called in this pass.
        int listenerCount = initListeners.size();
        for (int i = 0; i < listenerCount; i++) {
            // The cast is unchecked: an entry of another type throws ClassCastException, and the
            // listeners after it are not told.
            JWPlayer.PlayerInitializationListener listener = (JWPlayer.PlayerInitializationListener) initListeners.get(i);
            if (listener != null) {
                listener.onPlayerInitialized(player);
            }
        }
    }
}
