/*
 * Works as a Glide model-loader factory whose build returns a MediaStoreVideoThumbLoader bound to
 * the stored context. Also works as an external-link handler that opens URLs through an Intent. A
 * static helper sorts URL strings into remote, local and other.
 */
package app.media2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;

import java.net.URISyntaxException;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;

public final class LinkHandler implements ModelLoaderFactory, ExternalLinkHandler {

    public Context context;

    public LinkHandler(Context context) {
        this.context = context;
    }

    // 3: remote URL, 2: local file or cache path, 1: anything else
    public static int classifyUrl(String url) {
        if (!url.startsWith("//")
                && !url.startsWith("http://")
                && !url.startsWith("https://")) {
            return (!url.contains("file:")
                    && !url.contains("cache")) ? 1 : 2;
        } else {
            return 3;
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new MediaStoreVideoThumbLoader(this.context);
    }

    @Override
    public void teardown() {
    }

    @Override
    public void openWindow(String url) {
        try {
            Intent intent = Intent.parseUri(url, 0);

            // Clearing the component and selector makes the system resolve the intent by action,
            // data and categories, and BROWSABLE limits matches to activities that declare it.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);

            this.context.startActivity(intent);
        } catch (URISyntaxException e) {
            // A malformed URI is only logged, and nothing is opened.
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public LinkHandler() {}
}
