// Stand-in for media3's CompositingVideoSinkProvider, which the served media3 1.10.1 no longer has (it became
// PlaybackVideoGraphWrapper): a() is the posted release of its video graph; no caller builds one, so it holds nothing.
package androidx.media3.exoplayer.video;

public final class CompositingVideoSinkProvider {
    private boolean released;

    public static void a(CompositingVideoSinkProvider provider) {
        provider.released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
