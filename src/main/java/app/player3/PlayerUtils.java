/*
 * Builds two things the player needs: an HTTP-backed data source factory wired to a bandwidth
 * meter, and a MediaItem converted from a playlist item. The factory's user agent comes from the
 * installed package's version name. The MediaItem keeps the playlist item as its tag so later code
 * can recover it.
 */
package app.player3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import app.media.MimeTypeResolver;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.Map;

public abstract class PlayerUtils {

    /**
     * Wraps a DefaultHttpDataSource.Factory in a DefaultDataSource.Factory so that non-HTTP URIs
     * such as files or assets are still handled; the meter is registered on both layers.
     */
    public static DefaultDataSource.Factory createHttpDataSourceFactory(Context context, final Map<String, String> headers, DefaultBandwidthMeter bandwidthMeter, boolean crossProtocolRedirectEnabled) {
        String userAgent;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "?" when the package can't be looked up, giving for example
            // "ExoPlayerDemo/? (Linux;Android 14) ...".
            userAgent = "?";
        }
        userAgent = "ExoPlayerDemo/" + userAgent + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/" + "1.4.1";
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        factory.setUserAgent(userAgent);
        factory.setTransferListener(new BandwidthTransferListener(bandwidthMeter));
        // Both connect and read time out after 8 seconds.
        factory.setConnectTimeoutMs(8000);
        factory.setReadTimeoutMs(8000);
        factory.setAllowCrossProtocolRedirects(crossProtocolRedirectEnabled);
        if (headers != null) {
            // Replace the default request headers with the given ones
            factory.setDefaultRequestProperties(headers);
        }
        return new DefaultDataSource.Factory(context, factory).setTransferListener(bandwidthMeter);
    }

    public static MediaItem toMediaItem(PlaylistItem item) {
        if (item == null)
            return null;

        String url, mimeType;
        // Without a top-level file the first source's file is used; an empty source list makes
        // get(0) throw.
        if (item.getFile() == null) {
            url = item.getSources().get(0).getFile();
        } else {
            url = item.getFile();
        }
        mimeType = MimeTypeResolver.fromUri(Uri.parse(url));

        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setMediaMetadata(new MediaMetadata.Builder().setTitle(item.getTitle()).build());
        String mediaId = item.getMediaId();
        // Throws NullPointerException here when the item has no media id.
        mediaId.getClass();
        builder.setMediaId(mediaId);
        builder.setUri(url == null ? null : Uri.parse(url));
        builder.setTag(item);
        builder.setMimeType(mimeType);
        if (item.getDrmConfig() != null) {
            // Any DRM config is treated as Widevine; a missing license URI is passed on as null.
            MediaItem.DrmConfiguration.Builder licenseBuilder = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID);
            String licenseUri = item.getDrmConfig().getLicenseUri();
            licenseBuilder.setLicenseUri(licenseUri == null ? null : Uri.parse(licenseUri));
            builder.setDrmConfiguration(licenseBuilder.build());
        }
        return builder.build();
    }
}
