package player.plugins;

import com.longtailvideo.jwplayer.c.l_2;

/**
 * The player's built-in plugin; it takes part in start, resume and pause and needs no work there.
 */
public final class PluginListener implements l_2 {
    public final Object errorReporter;

    public PluginListener(Object errorReporter) {
        this.errorReporter = errorReporter;
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
