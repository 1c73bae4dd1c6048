// Stand-in for media3's CompositingVideoSinkProvider (not in the served media3 1.10): a() runs its pending frame-release step.
package androidx.media3.exoplayer.video;

public class CompositingVideoSinkProvider {
    public Runnable pendingRelease;

    public static void a(CompositingVideoSinkProvider provider) {
        Runnable r = provider.pendingRelease;
        provider.pendingRelease = null;
        if (r != null) {
            r.run();
        }
    }
}
