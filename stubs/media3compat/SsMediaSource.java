// Stand-in for media3's SsMediaSource manifest reload step (private in media3 1.10): a() starts the next manifest load.
package media3compat;

public class SsMediaSource {
    public Runnable manifestLoader;

    public static void a(SsMediaSource source) {
        if (source.manifestLoader != null) {
            source.manifestLoader.run();
        }
    }
}
