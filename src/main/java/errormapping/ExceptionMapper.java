/*
 * Fills a static table from media3, java.net and java.lang exception classes to ExceptionType
 * kinds once, when the class initialises. Nothing else runs, and the private constructor means the
 * table is only reached through the class name. Each key is one exact Class object, and
 * HashMap.get on a class not listed, even a subclass of a listed one, returns null.
 */
package errormapping;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.ClippingMediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.upstream.Loader;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * Maps the class of a playback failure to its kind. Subclasses are not matched: the class must be
 * listed itself.
 */
public final class ExceptionMapper {
    /**
     * Raw HashMap of Class to ExceptionType, so get() returns Object and a reader must cast.
     * Filled only in the static initializer, so class initialisation makes every entry visible to
     * any thread that later reads it.
     */
    public static final HashMap exceptionTypes = new HashMap();

    static {
        // Listed alongside its subclasses below, each with its own kind:
        // InvalidResponseCodeException extends HttpDataSourceException, yet a get with its class
        // returns INVALID_RESPONSE_CODE, not HTTP_DATA_SOURCE.
        exceptionTypes.put(HttpDataSource.HttpDataSourceException.class, ExceptionType.HTTP_DATA_SOURCE);
        exceptionTypes.put(HttpDataSource.InvalidResponseCodeException.class, ExceptionType.INVALID_RESPONSE_CODE);
        exceptionTypes.put(HttpDataSource.InvalidContentTypeException.class, ExceptionType.INVALID_CONTENT_TYPE);
        exceptionTypes.put(HttpDataSource.CleartextNotPermittedException.class, ExceptionType.CLEARTEXT_NOT_PERMITTED);
        // Each local data source has its own nested exception class, so each gets its own kind;
        // nothing maps them to one shared kind.
        exceptionTypes.put(FileDataSource.FileDataSourceException.class, ExceptionType.FILE_DATA_SOURCE);
        exceptionTypes.put(AssetDataSource.AssetDataSourceException.class, ExceptionType.ASSET_DATA_SOURCE);
        exceptionTypes.put(ContentDataSource.ContentDataSourceException.class, ExceptionType.CONTENT_DATA_SOURCE);
        exceptionTypes.put(RawResourceDataSource.RawResourceDataSourceException.class, ExceptionType.RAW_RESOURCE_DATA_SOURCE);
        exceptionTypes.put(MediaCodecRenderer.DecoderInitializationException.class, ExceptionType.DECODER_INITIALIZATION);
        exceptionTypes.put(MediaCodecUtil.DecoderQueryException.class, ExceptionType.DECODER_QUERY);
        exceptionTypes.put(UnrecognizedInputFormatException.class, ExceptionType.UNRECOGNIZED_INPUT_FORMAT);
        // put replaces the value of a key already present, so adding a class twice would keep only
        // the later kind; every class appears once here.
        exceptionTypes.put(DrmSession.DrmSessionException.class, ExceptionType.DRM_SESSION);
        exceptionTypes.put(UnsupportedDrmException.class, ExceptionType.UNSUPPORTED_DRM);
        exceptionTypes.put(KeysExpiredException.class, ExceptionType.KEYS_EXPIRED);
        exceptionTypes.put(MediaDrmCallbackException.class, ExceptionType.MEDIA_DRM_CALLBACK);
        exceptionTypes.put(DefaultDrmSessionManager.MissingSchemeDataException.class, ExceptionType.MISSING_SCHEME_DATA);
        exceptionTypes.put(ParserException.class, ExceptionType.PARSER);
        exceptionTypes.put(AdsMediaSource.AdLoadException.class, ExceptionType.AD_LOAD);
        exceptionTypes.put(ClippingMediaSource.IllegalClippingException.class, ExceptionType.ILLEGAL_CLIPPING);
        exceptionTypes.put(MergingMediaSource.IllegalMergeException.class, ExceptionType.ILLEGAL_MERGE);
        exceptionTypes.put(Loader.UnexpectedLoaderException.class, ExceptionType.UNEXPECTED_LOADER);
        exceptionTypes.put(AudioSink.InitializationException.class, ExceptionType.AUDIO_SINK_INITIALIZATION);
        exceptionTypes.put(AudioSink.WriteException.class, ExceptionType.AUDIO_SINK_WRITE);
        exceptionTypes.put(AudioSink.ConfigurationException.class, ExceptionType.AUDIO_SINK_CONFIGURATION);
        exceptionTypes.put(IllegalSeekPositionException.class, ExceptionType.ILLEGAL_SEEK_POSITION);
        exceptionTypes.put(Cache.CacheException.class, ExceptionType.CACHE);
        // DASH and HLS live-stream failures each get their own kind, kept apart from
        // BehindLiveWindowException below.
        exceptionTypes.put(DashManifestStaleException.class, ExceptionType.DASH_MANIFEST_STALE);
        exceptionTypes.put(HlsPlaylistTracker.PlaylistResetException.class, ExceptionType.PLAYLIST_RESET);
        exceptionTypes.put(HlsPlaylistTracker.PlaylistStuckException.class, ExceptionType.PLAYLIST_STUCK);
        exceptionTypes.put(BehindLiveWindowException.class, ExceptionType.BEHIND_LIVE_WINDOW);
        // These two come from java.net and the next from java.lang; every other key is a media3
        // class.
        exceptionTypes.put(UnknownHostException.class, ExceptionType.UNKNOWN_HOST);
        exceptionTypes.put(SocketTimeoutException.class, ExceptionType.SOCKET_TIMEOUT);
        // Exactly IllegalStateException: its subclasses are not keys, so a get with any of them
        // returns null.
        exceptionTypes.put(IllegalStateException.class, ExceptionType.ILLEGAL_STATE);
    }

    /**
     * Private so no instance is ever created; all use goes through the static field.
     */
    private ExceptionMapper() {
    }
}
