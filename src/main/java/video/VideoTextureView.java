package video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.longtailvideo.jwplayer.player.d.a.a_2;
import com.longtailvideo.jwplayer.player.d.c_2;

/**
 * A texture view for the video. Its surface is made when the texture is available and released
 * when the texture is destroyed; the callback is told both times.
 */
public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, a_2 {
    private Surface surface;
    private c_2 callback;

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public Surface a() {
        return surface;
    }

    @Override
    public void a(c_2 callback) {
        this.callback = callback;
    }

    @Override
    public View b() {
        return this;
    }

    @Override
    public void c() {
        setSurfaceTextureListener(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (callback != null) {
            callback.b();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
