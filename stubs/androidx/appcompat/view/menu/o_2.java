// Generated name the tree uses for a small holder of the embedded JW player (not part of AppCompat): keeps one
// target (b) and the tag its creator gave it; with tag 17 it makes the player's default fullscreen handler (r),
// which shows the fullscreen dialog on request and dismisses it on exit.
package androidx.appcompat.view.menu;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.view.JWPlayerView;

public final class o_2 {
    public Object b;
    public int tag;

    public o_2() {
    }

    public o_2(Object b, int tag) {
        this.b = b;
        this.tag = tag;
    }

    public FullscreenHandler r(Activity activity, Handler handler, Lifecycle lifecycle, JWPlayerView playerView,
            FullscreenDialog dialog, LifecycleEventDispatcher dispatcher) {
        return new FullscreenHandler() {
            @Override
            public void onFullscreenRequested() {
                dialog.show();
            }

            @Override
            public void onFullscreenExitRequested() {
                dialog.dismiss();
            }

            @Override
            public void onAllowFullscreenPortraitChanged(boolean allow) {
            }

            @Override
            public void onAllowRotationChanged(boolean allow) {
            }

            @Override
            public void setUseFullscreenLayoutFlags(boolean use) {
            }

            @Override
            public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
            }
        };
    }
}
