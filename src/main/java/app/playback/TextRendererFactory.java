/*
 * Builds the default renderer set with one addition: after the standard video renderers, the
 * TextRenderer passed in is appended to the same output list, so the player gets it as one of its
 * renderers. The mode field chooses the branch, but every value, 0 included, takes this same path.
 */
package app.playback;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;

public final class TextRendererFactory extends DefaultRenderersFactory {

    public final int mode;
    public final TextRenderer textRenderer;

    public TextRendererFactory(Context context, TextRenderer textRenderer, int mode) {
        super(context);
        this.mode = mode;
        this.textRenderer = textRenderer;
    }

    @Override
    public final void buildVideoRenderers(Context context, int extensionRendererMode,
                                       MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback,
                                       Handler eventHandler, VideoRendererEventListener eventListener,
                                       long allowedVideoJoiningTimeMs, ArrayList<Renderer> out) {
        switch (mode) {

            case 0:
            default:
                super.buildVideoRenderers(context, extensionRendererMode,
                        mediaCodecSelector, enableDecoderFallback, eventHandler,
                        eventListener, allowedVideoJoiningTimeMs, out);
                // Appended after the video renderers that super adds, and the same instance is
                // added on every call to buildVideoRenderers.
                out.add(textRenderer);
        }
    }
}
