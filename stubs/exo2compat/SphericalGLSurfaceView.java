// Stand-in for ExoPlayer 2's SphericalGLSurfaceView surface state (private in the served ExoPlayer): listeners a, surface texture g, surface h.
package exo2compat;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView {
    public interface VideoSurfaceListener {
        void i();
    }

    public final CopyOnWriteArrayList<VideoSurfaceListener> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;
}
