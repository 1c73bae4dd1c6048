/*
 * Holds the seek controls' visibility as LiveData together with a hide task which, when it runs,
 * publishes false. Nothing in this class posts the task. detach cancels any pending run on the
 * handler and checks for null first, so it still works after release has cleared the handler.
 */
package app.jwplayer.menu;

import android.os.Handler;
import android.os.Looper;

import app.player2.ControlsVisibilityManager;
import player.eventdispatch.ControlsEventRouter;
import playback.PlaybackController;

public final class AutoHideViewModel extends BaseViewModel implements androidx.activity.h_2.Owner {

    public ControlsVisibilityManager controlsVisibilityManager;

    public Handler handler;

    public final androidx.activity.h_2 hideTask;
    public final androidx.lifecycle.MutableLiveData visibility;
    public final com.jwplayer.b.e_2 playerController;

    public AutoHideViewModel(PlaybackController playerController, ControlsVisibilityManager controlsVisibilityManager, ControlsEventRouter uiEventDispatcher) {
        super(uiEventDispatcher);
        this.hideTask = new androidx.activity.h_2(this, 29);
        this.visibility = new androidx.lifecycle.MutableLiveData();
        this.playerController = playerController;
        this.controlsVisibilityManager = controlsVisibilityManager;
        // The handler is bound to the main looper, so the task runs on the UI thread, where
        // LiveData.setValue must be called.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void detach() {
        super.detach();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.hideTask);
        }
    }

    @Override
    public final void release() {
        super.release();
        this.handler = null;
        this.controlsVisibilityManager = null;
    }

    /**
     * The hide task: the seek controls go away.
     */
    @Override
    public final void runTask(int tag) {
        // The tag is ignored, so every run hides.
        this.visibility.setValue(Boolean.FALSE);
    }
}
