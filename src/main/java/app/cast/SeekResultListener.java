package app.cast;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SeekResultListener implements PendingResult.StatusListener {

    public final SeekTask seekTask;

    public SeekResultListener(SeekTask seekTask) {
        this.seekTask = seekTask;
    }

    @Override
    public final void onComplete(Status status) {
        CastPlugin plugin = seekTask.plugin;
        // Cleared on every result, success or failure. triggerSeeked is sent only when the status
        // is a success.
        plugin.session.seeking = false;
        if (status.isSuccess()) {
            plugin.playerBridge.bridge.dispatchSetup("playerInstance.plugins.casting.".concat("triggerSeeked();"), true);
        }
    }
}
