package video;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.longtailvideo.jwplayer.player.d.a.a_2;
import com.longtailvideo.jwplayer.player.d.c_2;

/**
 * A surface view for the video; the callback is told when its surface is made and destroyed.
 */
public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback, a_2 {
    private c_2 callback;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    @Override
    public Surface a() {
        return getHolder().getSurface();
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
        getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (callback != null) {
            callback.b();
        }
    }
}
