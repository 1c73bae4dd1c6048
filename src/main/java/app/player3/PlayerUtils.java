package app.player3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.media3.common.C;
import androidx.media3.common.c0_2;
import androidx.media3.common.g0_2;
import androidx.media3.common.h0_2;
import androidx.media3.common.r0_2;
import androidx.media3.common.t0_2;
import androidx.media3.common.u0_2;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.o_2;
import androidx.media3.datasource.p_2;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import app.media.MimeTypeResolver;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.Map;

public abstract class PlayerUtils {

    /**
     * If the app's own package cannot be found, the version part of the user agent falls back to
     * "?".
     */
    public static o_2 createHttpDataSourceFactory(Context context, final Map<String, String> headers, DefaultBandwidthMeter bandwidthMeter, boolean crossProtocolRedirectEnabled) {
        String userAgent;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            userAgent = "?";
        }
        // With version "2.1" on Android "14", this gives "ExoPlayerDemo/2.1 (Linux;Android 14)
        // AndroidXMedia3/1.4.1".
        userAgent = "ExoPlayerDemo/" + userAgent + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/" + "1.4.1";
        p_2 factory = new p_2();
        factory.c = userAgent;
        factory.b = new BandwidthTransferListener(bandwidthMeter);
        factory.d = 8000;
        factory.e = 8000;
        factory.f = crossProtocolRedirectEnabled;
        // A null map keeps the factory's default headers. Any non-null map, even an empty one,
        // replaces them all.
        if (headers != null) {
            // Replace the default request headers with the given ones
            HttpDataSource.a_2 requestProperties = factory.a;
            // The properties are cleared and refilled under their own lock, so no other thread
            // sees a half-replaced set.
            synchronized (requestProperties) {
                requestProperties.b = null;
                requestProperties.a.clear();
                requestProperties.a.putAll(headers);
            }
        }
        return new o_2(context, bandwidthMeter, factory);
    }

    public static r0_2 toMediaItem(PlaylistItem item) {
        if (item == null)
            return null;

        String url, mimeType;
        // Without a direct file, the first source is used. An item with an empty source list fails
        // here.
        if (item.getFile() == null) {
            url = item.getSources().get(0).getFile();
        } else {
            url = item.getFile();
        }
        mimeType = MimeTypeResolver.fromUri(Uri.parse(url));

        c0_2 builder = new c0_2();
        t0_2 metadataBuilder = new t0_2();
        metadataBuilder.a = item.getTitle();
        builder.l = new u0_2(metadataBuilder);
        String mediaId = item.getMediaId();
        // Throws NullPointerException when the item has no media id.
        mediaId.getClass();
        builder.a = mediaId;
        builder.b = url == null ? null : Uri.parse(url);
        builder.j = item;
        builder.c = mimeType;
        // The DRM configuration is attached only when the item has one. A missing license URI
        // stays null.
        if (item.getDrmConfig() != null) {
            g0_2 licenseBuilder = new g0_2(C.d);
            String licenseUri = item.getDrmConfig().getLicenseUri();
            licenseBuilder.b = (licenseUri == null ? null : Uri.parse(licenseUri));
            h0_2 drmConfig = new h0_2(licenseBuilder);
            builder.e = drmConfig.a();
        }
        return builder.a();
    }
}
