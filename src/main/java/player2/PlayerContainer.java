/*
 * Hosts the video output inside a JWPlayerView. attachView builds a fresh AspectRatioFrameLayout
 * holding a video view with a black view on top, and inserts it into the player view. c(), also
 * reached through detachPlayerView, tears down the video view and posts removal of the container
 * to the handler. Resize requests either go straight to the container through a(), or are posted
 * through b() and postResizeMode. Posted work reads containerView when it runs, not when it was
 * posted.
 */
package player2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.c$b;
import com.longtailvideo.jwplayer.player.d.a.a_2;
import com.longtailvideo.jwplayer.player.h_2;

import java.util.concurrent.CountDownLatch;

import player.bridge.PlayerEventState;
import video.VideoSurfaceView;
import video.VideoTextureView;
import app.wrappers.TaggedWrapper;

public final class PlayerContainer implements c$b {

    public final Context context;
    public final JWPlayerView jwPlayerView;
    public final Handler handler;
    public final PlayerEventState settings;

    public AspectRatioFrameLayout containerView;
    public View videoView;
    public View blackView;

    public boolean attached;

    public h_2 player;
    public CountDownLatch readyLatch;
    public boolean keepHidden = false;
    public int lastIndex = -1;

    // Handed to the video view on attach and cleared again on detach
    public final TaggedWrapper videoCallback = new TaggedWrapper(this, 6);

    public PlayerContainer(
            Context context,
            JWPlayerView playerView,
            Handler handler,
            PlayerEventState settings
    ) {
        this.context = context;
        this.jwPlayerView = playerView;
        this.handler = handler;
        this.settings = settings;
    }

    /**
     * post picks the view type: true gives a VideoTextureView and false a VideoSurfaceView. Each
     * is registered as its own texture listener or holder callback. resetContainer hides the new
     * container unless keepHidden is true.
     */
    public static void attachView(PlayerContainer container, boolean post, boolean resetContainer) {

        int index = -1;

        // One centered MATCH_PARENT params object is shared by the container, the video view's b()
        // result and the black view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;

        JWPlayerView wrapper = container.jwPlayerView;
        // The previous container is removed before a new one is built, so repeated attaches do not
        // stack up containers from this object.
        wrapper.removeView(container.containerView);

        container.containerView = new AspectRatioFrameLayout(container.context);
        container.containerView.setLayoutParams(params);

        container.videoView = post
                ? new VideoTextureView(container.context, null, 0, 0)
                : new VideoSurfaceView(container.context);

        View adapter;
        if (container.videoView instanceof VideoTextureView) {
            VideoTextureView vv = (VideoTextureView) container.videoView;
            vv.setSurfaceTextureListener(vv);
            adapter = vv.b();
        } else {
            VideoSurfaceView vv = (VideoSurfaceView) container.videoView;
            vv.getHolder().addCallback(vv);
            adapter = vv.b();
        }

        adapter.setLayoutParams(params);
        ((a_2)container.videoView).a(container.videoCallback);
        container.blackView = new View(container.context);
        container.blackView.setBackgroundColor(Color.BLACK);
        container.blackView.setLayoutParams(params);
        container.containerView.addView(((a_2)container.videoView).b());
        // Because it is added after the video view, the black view is drawn over the video.
        container.containerView.addView(container.blackView);

        // The scan keeps the last AspectRatioFrameLayout child so the new container is inserted
        // right after it. For example, such a child at index 2 gives an insert at 3. With no such
        // child, index stays -1 and the insert lands at 0.
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            if (wrapper.getChildAt(i) instanceof AspectRatioFrameLayout) {
                index = i;
            }
        }

        if (resetContainer && !container.keepHidden) {
            container.containerView.setVisibility(View.GONE);
        }

        wrapper.addView(container.containerView, index + 1);
    }

    /**
     * Posts a task built from this container and the mode to the handler, instead of applying the
     * change at once as a() does.
     */
    public final void b(int mode) {
        com.google.android.exoplayer2.e_2 task = new com.google.android.exoplayer2.e_2(this, mode, 1);
        handler.post(task);
    }

    /**
     * Resets keepHidden so that the next attach with resetContainer hides the container again. The
     * callback is cleared and the video view released before the container's own removal is
     * posted.
     */
    public final void c() {
        keepHidden = false;

        if (videoView != null) {
            ((a_2)videoView).a(null);
            ((a_2)videoView).c();
            containerView.removeView(((a_2)videoView).b());
            videoView = null;
        }

        Runnable r = new ViewTask(this, 1);
        handler.post(r);
    }

    /**
     * Does nothing before the first attach, while containerView is still null.
     */
    public final void a(int mode) {
        if (containerView != null) {
            containerView.setResizeMode(mode);
        }
    }

    public final void postResizeMode(int mode) {
        b(mode);
    }

    public final void detachPlayerView() {
        c();
    }
}
