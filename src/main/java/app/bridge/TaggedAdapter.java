/*
 * Bundles many unrelated callback and factory roles into one class. Each constructor stores a
 * collaborator in target and a numeric type, and each interface method casts target to the one
 * collaborator type it expects and delegates to it. An instance only works through the methods
 * that match the object it was built with; any other method fails with a ClassCastException. The
 * type value changes behaviour only in build and toString. The larger groups are: cast session
 * callbacks that drive CastingMenu live data; a bitmap LRU cache whose keys start with a uri; and
 * Matroska element callbacks, where getElementType decides whether binaryElement or integerElement
 * receives each id, and startMasterElement and endMasterElement open and commit the current track.
 */
package app.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.Util;
import androidx.viewbinding.ViewBinding;

import adinternal.zzbza;
import adinternal.zzbzn;
import adsconfig.AdsFlagRegistry;
import adinternal.zzbaj;
import adinternal.zzbar;
import adsruntime.AdMetricsHolder;
import adsruntime.AdsRuntime;

import app.download.DownloadPreparedCallback;
import app.download.MediaDownloader;
import app.jwplayer.casting.CastState;
import app.jwplayer.menu.BaseViewModel;
import app.jwplayer.menu.CastingMenu;
import app.player2.ControlsManager;
import app.util.AppUtils;

import castlog.CastLogger;
import castmedia.ArtworkTarget;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.internal.zza;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzfis;
import com.google.android.gms.internal.ads.zzfmb;
import com.google.android.gms.internal.ads.zzfmc;
import com.google.android.gms.internal.ads.zzfuf;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.snackbar.j_2;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.j;
import com.squareup.picasso.Cache;

import dagger.internal.Preconditions;

import imagecache.BitmapLruCache;
import imagecache.CachedBitmap;
import imagecache.ImageUtils;

import injection.AppModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import overlay.OverlayState;

import signals.SignalGenerator;
import signals.WebViewInitResult;

/**
 * No subclass exists per role. Callers must pair each instance only with the interface whose casts
 * match the object they passed in.
 */
public final class TaggedAdapter implements zzfis, zza, ActivityResultCallback, DataRewinder, EbmlProcessor,
        BaseGmsClient.SignOutCallbacks, BaseGmsClient.BaseOnConnectionFailedListener, CancelableFontCallback.ApplyFont,
        j_2.OnLayoutChangeListener, zzfmc, com.longtailvideo.jwplayer.g.b.a.b_2,
        OnApplyWindowInsetsListener, j.c, Cache, SessionManagerListener, zzfuf,
        ViewBinding, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory,
        UriLoader.LocalUriFetcherFactory, dagger.internal.Factory {
    /**
     * Collaborator the methods delegate to. Its runtime type is fixed by the constructor used, and
     * a method whose cast does not match it throws ClassCastException.
     */
    public Object target;
    /**
     * Role tag set by every constructor. It is read only by build, where 26 selects the asset
     * loader, and by toString, where 2 selects the ComponentName text.
     */
    public final int type;
    /**
     * Created lazily by getInstance from the application context and then reused for every later
     * call.
     */
    public static TaggedAdapter instance;
    /**
     * Set only by the view-binding constructor and returned from getRoot; it stays null for all
     * other instances.
     */
    public ConstraintLayout root;
    /**
     * Last insets kept while the toolbar fits system windows, or null otherwise. Each insets pass
     * compares against it so that layout is requested only on a change.
     */
    private WindowInsetsCompat lastInsets;

    /**
     * Builds either the bitmap memory cache (code 20) or, for any other code, the holder of the
     * shared sign-in store.
     */
    public TaggedAdapter(Context context, int code) {
        this.type = code;
        switch (code) {
            default: {
                // Every code but 20 lands here, so the instance wraps the same store that
                // clearCache later empties.
                FullscreenHelper storage = FullscreenHelper.getInstance(context);
                this.target = storage;
                storage.getSavedDefaultAccount();
                String accountId = storage.getFromStore("defaultGoogleSignInAccount");
                // The saved options are looked up under a key prefixed with the account id, so
                // nothing further is read when no default account id is stored.
                if (!TextUtils.isEmpty(accountId)) {
                    String optionsJson = storage.getFromStore(FullscreenHelper.prefixKey("googleSignInOptions", accountId));
                    if (optionsJson != null) {
                        try {
                            // The parsed options are not kept, and malformed JSON is swallowed so
                            // construction still succeeds.
                            GoogleSignInOptions.zaa(optionsJson);
                        } catch (JSONException ignored) {
                        }
                    }
                }
                return;
            }
            case 20: {
                StringBuilder keyBuilder = ImageUtils.keyBuilder;
                // The large memory class is used when that flag bit is set in the application
                // info, otherwise the normal class. The product is computed in long so a big class
                // cannot overflow int. For example, a class of 256 gives 256 * 1048576 / 7 =
                // 38347922 bytes of cache.
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // a seventh of the app's memory class, in bytes
                this.target = new BitmapLruCache((int) (((context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L));
                return;
            }
        }
    }

    /**
     * View-binding form: getRoot returns the layout, and target keeps the child view.
     */
    public TaggedAdapter(ConstraintLayout constraintLayout, View view, int code) {
        this.type = code;
        this.target = view;
        this.root = constraintLayout;
    }

    public TaggedAdapter(Object obj, int code) {
        this.type = code;
        this.target = obj;
    }

    /**
     * Builds fixed platform audio attributes. The two setters gated on SDK level exist only from
     * API 29 and API 32, so calling them on older platforms would fail with NoSuchMethodError.
     */
    public TaggedAdapter(androidx.media3.common.AudioAttributes attributes) {
        this.type = 1;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1);
        int sdkInt = Util.SDK_INT;
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(1);
        }
        if (sdkInt >= 32) {
            builder.setSpatializationBehavior(0);
        }
        this.target = builder.build();
    }

    /**
     * Wraps each JSON object of the array as a billing product entry, in array order. A null array
     * gives an empty list, and elements that are not objects are dropped.
     */
    public TaggedAdapter(JSONArray array) {
        this.type = 5;
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    com.android.billingclient.api.j_2 product = new com.android.billingclient.api.j_2(object);
                    list.add(product);
                }
            }
        }
        this.target = list;
    }

    /**
     * Any code but 29 gets a new d_2 with fixed arguments as target. Code 29 leaves target null,
     * so only methods that never touch target can be used on it.
     */
    public TaggedAdapter(int code) {
        this.type = code;
        switch (code) {
            default: {
                this.target = new com.google.android.exoplayer2.source.hls.d_2(5, 1.0f, false);
                return;
            }
            case 29: {
                return;
            }
        }
    }

    /**
     * Used by rewindAndGet, which hands back this same descriptor after seeking it to the start.
     */
    public TaggedAdapter(ParcelFileDescriptor descriptor) {
        this.type = 7;
        this.target = descriptor;
    }

    /**
     * Turns a storage reference uri into an object url: the authority becomes the segment after b,
     * and a non-root path is added after o. appendPath percent-encodes its argument, so slashes in
     * the path become %2F and the whole object path stays one segment. A processed path that is
     * empty or just a slash yields only the bucket url.
     */
    public TaggedAdapter(Uri pathRef) {
        this.type = 14;
        Uri.Builder builder = com.google.firebase.storage.network.a_2.j
                .buildUpon()
                .appendPath("b")
                .appendEncodedPath(pathRef.getAuthority());
        String path = com.google.firebase.storage.internal.e_2.a(pathRef.getPath());
        this.target = (path.length() > 0 && !"/".equals(path) ? builder.appendPath("o").appendPath(path) : builder).build();
    }

    /**
     * Adds relatedFile when it is non-null, and onclick set to play, to the passed object itself,
     * then returns its JSON text. A put failure is printed, and the text is still returned with
     * whatever had already been added.
     */
    public static String withPlayAction(JSONObject object, String relatedFile) {
        try {
            if (relatedFile != null) {
                object.put("relatedFile", relatedFile);
            }
            object.put("onclick", "play");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Builds the singleton on the first call from the application context, so no Activity passed
     * in is retained. Later calls return the same instance whatever context they pass.
     */
    public static synchronized TaggedAdapter getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        TaggedAdapter adapter;
        synchronized (TaggedAdapter.class) {
            adapter = instance;
            if (adapter == null) {
                // Code 0 selects the store-holder branch of the context constructor.
                adapter = new TaggedAdapter(applicationContext, 0);
                instance = adapter;
            }
        }
        return adapter;
    }

    /**
     * Looks up the full key. A miss returns null; a hit returns the bitmap held inside the stored
     * entry.
     */
    @Override
    public Bitmap get(String key) {
        CachedBitmap cached = (CachedBitmap) ((BitmapLruCache) target).get(key);
        if (cached != null) {
            return cached.bitmap;
        }
        return null;
    }

    /**
     * Handles the result of the external payment dialog launched by the billing proxy activity,
     * and always finishes that activity at the end.
     */
    @Override
    public void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        int resultCode = ((ActivityResult) obj).getResultCode();
        Intent intent = ((ActivityResult) obj).getData();
        // The billing response code comes from the returned data intent, independently of the
        // activity result code.
        int responseCode = zze.zzf(intent, "ProxyBillingActivityV2").getResponseCode();
        // Forwards that response code and the result extras to the receiver supplied in the proxy
        // activity's launching intent. With no receiver, nothing is reported back.
        ResultReceiver resultReceiver = proxyBillingActivityV2.getIntent().getParcelableExtra("external_payment_dialog_result_receiver");
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        String logMessage = "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode;
        // Logs only when the activity result is not RESULT_OK (-1) or billing reported a non-zero
        // code.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", logMessage);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Artwork callback. It places the bitmap, unscaled, in a frame as wide as the bitmap and 16:9
     * tall, then passes the framed copy to the artwork target, or null when no bitmap came in.
     */
    @Override
    public void zza(Bitmap bitmap) {
        CastLogger log = ArtworkTarget.log;
        Bitmap framed = null;
        if (bitmap != null) {
            // fits the bitmap into a 16:9 frame, centred vertically
            int width = bitmap.getWidth();
            float frameWidth = width;
            int height = bitmap.getHeight();
            // Rounds to the nearest pixel: a width of 1920 gives 9 * 1920 / 16 + 0.5 = 1080.5, so
            // 1080.
            int frameHeight = (int) (9.0F * frameWidth / 16.0F + 0.5F);
            // A shorter image gets transparent bands: 1920x800 in a 1080-high frame has top 140. A
            // taller image is cropped: 1600x1200 in a 900-high frame has top -150, losing 150 rows
            // at each end.
            float top = (frameHeight - height) / 2.0F;
            RectF destination = new RectF(0.0F, top, frameWidth, height + top);
            Bitmap.Config config = bitmap.getConfig();
            // getConfig returns null for configs outside the public set, so ARGB_8888 is used then
            // to give createBitmap a valid config.
            framed = Bitmap.createBitmap(width, frameHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
            new Canvas(framed).drawBitmap(bitmap, null, destination, null);
        }
        ((ArtworkTarget) this.target).setBitmap(framed, 0);
    }

    /**
     * Asset fetcher factory for the AssetUriLoader built in build; it opens asset paths as file
     * descriptors.
     */
    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, str);
    }

    /**
     * Local uri fetcher factory for the UriLoader built in build; target must be the
     * ContentResolver.
     */
    @Override
    public DataFetcher build(Uri uri) {
        return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(((ContentResolver) target), uri);
    }

    /**
     * Type 26 requires target to be an AssetManager. Every other type builds a UriLoader that
     * calls back into build(Uri), which needs a ContentResolver.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        switch (this.type) {
            case 26:
                return new AssetUriLoader((AssetManager) this.target, this);
            default: {
                return new UriLoader(this);
            }
        }
    }

    /**
     * Failure path of the signal-collection webview setup. The error is reported first, then an ad
     * log event carries its message as the reason, then it is logged.
     */
    @Override
    public void zza(Throwable error) {
        AdsRuntime.instance.errorReporter.zzu(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalGenerator signalGenerator = (SignalGenerator) target;
        signalGenerator.postAdLog("sgf", new Pair<>("sgf_reason", error.getMessage()));
        zzbza.zzh("Failed to initialize webview for loading SDKCore. ", error);
    }

    /**
     * The success path only logs; the result object is not used.
     */
    @Override
    public void zzb(Object obj) {
        WebViewInitResult result = (WebViewInitResult) obj;
        zzbza.zze("Initialized webview successfully for SDKCore.");
    }

    /**
     * Maps overlay events onto named overlay callbacks, each run on the shared executor.
     */
    @Override
    public void zza(zzfmb event) {
        OverlayState overlay = (OverlayState) target;
        // The event id is remembered only when it is non-empty and the flag read from the registry
        // is false.
        if (!TextUtils.isEmpty(event.zzb())) {
            zzbaj flag = zzbar.zzjD;
            if (!(Boolean) AdsFlagRegistry.instance.flags.zzb(flag)) {
                overlay.lastId = event.zzb();
            }
        }
        // Open, click and close events fire their named callbacks with empty parameters, and the
        // three failure codes share one callback. 8157 resets the overlay state instead, and any
        // other code is ignored.
        switch (event.zza()) {
            case 8152: {
                HashMap map = new HashMap<>();
                zzbzn.zze.execute(new a8.e_2(overlay, "onLMDOverlayOpened", map, 22, false));
                return;
            }
            case 8153: {
                HashMap map = new HashMap<>();
                zzbzn.zze.execute(new a8.e_2(overlay, "onLMDOverlayClicked", map, 22, false));
                return;
            }
            case 8155: {
                HashMap map = new HashMap<>();
                zzbzn.zze.execute(new a8.e_2(overlay, "onLMDOverlayClose", map, 22, false));
                return;
            }
            case 8157:
                // Clears the remembered id, the pending item and the active flag, without firing
                // any callback.
                overlay.lastId = null;
                overlay.pending = null;
                overlay.active = false;
                return;
            case 8160:
            case 8161:
            case 8162: {
                HashMap map = new HashMap<>();
                // The error parameter is the event code itself as text, e.g. 8161 becomes "8161".
                map.put("error", String.valueOf(event.zza()));
                zzbzn.zze.execute(new a8.e_2(overlay, "onLMDOverlayFailedToOpen", map, 22, false));
                return;
            }
            default:
                return;
        }
    }

    /**
     * The settings group is looked up on the calling thread, but its visibility changes on the
     * main handler, so the change takes effect after this method returns.
     */
    public void setSettingsMenuVisible(boolean visible) {
        ControlsManager controlsManager = (ControlsManager) target;
        BaseViewModel baseViewModel = (BaseViewModel) controlsManager.groups.get(UiGroup.SETTINGS_MENU);
        controlsManager.mainHandler.post(() -> baseViewModel.setUiLayerVisibility(visible));
    }

    @Override
    public void apply(Typeface typeface) {
        CollapsingTextHelper textHelper = (CollapsingTextHelper) this.target;
        // Cancels any pending font load, so a late result cannot replace the typeface being set
        // here. Recomputes only when the typeface actually changes.
        textHelper.setCollapsedTypeface(typeface);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
        // Keeps the insets only while the toolbar fits system windows, else null. Layout is
        // requested only when that value changes under equals, so repeated identical passes do not
        // relayout.
        WindowInsetsCompat newInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(lastInsets, newInsets)) {
            lastInsets = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // Returns the insets with system window insets consumed, so views further down do not
        // apply them again.
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public void onConnectionFailed(ConnectionResult status) {
        ((OnConnectionFailedListener) target).onConnectionFailed(status);
    }

    @Override
    public void onSignOutComplete() {
        y_2 apiClient = (y_2) target;
        // The disconnect is posted to the client's handler rather than run on the thread that
        // delivered the callback.
        apiClient.m.n.post(apiClient::disconnectSignedOut);
    }

    /**
     * The unchecked cast to a type variable lets a checked exception escape without a throws
     * clause. The return type lets callers write throw rethrow(e), so the compiler sees the branch
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e8) throws T {
        throw (T) e8;
    }

    /**
     * Seeks the shared descriptor back to offset 0 so the next reader starts at the beginning. The
     * same descriptor is returned, not a new one.
     */
    @Override
    public ParcelFileDescriptor rewindAndGet() {
        try {
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) target;
            try {
                Os.lseek(parcelFileDescriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
                return parcelFileDescriptor;
            } catch (ErrnoException e8) {
                // Errno failures become IOException, which rethrow then lets propagate even though
                // the interface method declares none.
                throw new IOException(e8);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Stores the key set id on the downloader before preparing, so preparation sees it.
     */
    @Override
    public void j(byte[] keySetId) {
        DownloadPreparedCallback callback = (DownloadPreparedCallback) target;
        MediaDownloader mediaDownloader = callback.downloader;
        mediaDownloader.keySetId = keySetId;
        MediaDownloader.prepareDownload(mediaDownloader, callback.context);
    }

    /**
     * Starting and resuming report CONNECTING, while started and resumed report CONNECTED. Each
     * sets the device name first, or null when the session has no device.
     */
    @Override
    public void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
        CastingMenu castingMenu = (CastingMenu) target;
        CastDevice device = castSession.getCastDevice();
        castingMenu.currentDeviceName.setValue(device != null ? device.getFriendlyName() : null);
        castingMenu.castingState.setValue(CastState.CONNECTING);
    }

    /**
     * Observers see ERROR, then a cleared device name, then DISCONNECTED, in that order. setValue
     * dispatches at once and must be called on the main thread.
     */
    @Override
    public void onSessionStartFailed(Session session, int error) {
        CastingMenu castingMenu = (CastingMenu) target;
        MutableLiveData liveData = castingMenu.castingState;
        liveData.setValue(CastState.ERROR);
        castingMenu.currentDeviceName.setValue(null);
        liveData.setValue(CastState.DISCONNECTED);
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
        CastingMenu castingMenu = (CastingMenu) target;
        CastDevice device = castSession.getCastDevice();
        castingMenu.currentDeviceName.setValue(device != null ? device.getFriendlyName() : null);
        castingMenu.castingState.setValue(CastState.CONNECTED);
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        CastingMenu castingMenu = (CastingMenu) target;
        CastDevice device = castSession.getCastDevice();
        castingMenu.currentDeviceName.setValue(device != null ? device.getFriendlyName() : null);
        castingMenu.castingState.setValue(CastState.CONNECTED);
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
        CastingMenu castingMenu = (CastingMenu) target;
        CastDevice device = castSession.getCastDevice();
        castingMenu.currentDeviceName.setValue(device != null ? device.getFriendlyName() : null);
        castingMenu.castingState.setValue(CastState.CONNECTING);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
        // Same ERROR, cleared name, DISCONNECTED sequence as a failed start.
        CastingMenu castingMenu = (CastingMenu) target;
        MutableLiveData liveData = castingMenu.castingState;
        liveData.setValue(CastState.ERROR);
        castingMenu.currentDeviceName.setValue(null);
        liveData.setValue(CastState.DISCONNECTED);
    }

    /**
     * Ending and suspension leave the menu state untouched until a later ended, failed or resumed
     * callback changes it.
     */
    @Override
    public void onSessionEnding(Session session) {
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
        // Detaches this listener from the view before calling d, so later layout changes do not
        // run it again.
        com.google.android.material.snackbar.j_2 layout = (com.google.android.material.snackbar.j_2) target;
        layout.c.setOnLayoutChangeListener(null);
        layout.d();
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        // Ends with the state DISCONNECTED and the device name cleared.
        CastingMenu castingMenu = (CastingMenu) target;
        MutableLiveData liveData = castingMenu.castingState;
        CastState disconnected = CastState.DISCONNECTED;
        liveData.setValue(disconnected);
        castingMenu.currentDeviceName.setValue(null);
        liveData.setValue(disconnected);
    }

    @Override
    public void b(Exception ex) {
        DownloadPreparedCallback callback = (DownloadPreparedCallback) target;
        // Releases the download helper before the listener hears of the failure.
        callback.downloader.downloadHelper.release();
        callback.downloader.listener.onMediaDownloadFailed(ex);
    }

    @Override
    public Object get() {
        // Dagger provider: checkNotNullFromProvides throws if the module returns null; otherwise
        // the module's client is returned.
        OkHttpClient provided = ((AppModule) target).provideOkHttpClient();

        Preconditions.checkNotNullFromProvides(provided);

        return provided;
    }

    @Override
    public void zzb(int event, long startMillis, String detail) {
        AdMetricsHolder holder = (AdMetricsHolder) target;
        // Records the wall-clock time elapsed since startMillis, with the event and detail.
        // startMillis must come from System.currentTimeMillis for the difference to be a duration.
        holder.metrics.zze(event, System.currentTimeMillis() - startMillis, detail);
    }

    /**
     * Handles the ids that getElementType marks binary, where index is the element's content size
     * in bytes. Ids 161 and 163 are read in stages kept in G (0 header pending, 1 track number
     * read, 2 header done), so progress lives on the extractor between calls. Other ids copy their
     * payload into the current track or skip it.
     */
    public void parseElement(int starter, int index, ExtractorInput input) throws IOException {
        MatroskaExtractor matroskaExtractor = ((MatroskaExtractor) target);
        VarintReader varintReader = matroskaExtractor.b;
        SparseArray tracks = matroskaExtractor.c;

        ParsableByteArray seekIdBuffer = matroskaExtractor.i;
        ParsableByteArray scratch = matroskaExtractor.g;
        if (starter == 161 || starter == 163) {
            if (matroskaExtractor.G == 0) {
                matroskaExtractor.M = (int) varintReader.b(input, false, true, 8);
                matroskaExtractor.N = varintReader.c;
                matroskaExtractor.I = -9223372036854775807L;
                matroskaExtractor.G = 1;
                scratch.reset(0);
            }
            MatroskaExtractor.Track track = (MatroskaExtractor.Track) tracks.get(matroskaExtractor.M);
            // For an unknown track, skips the rest of the payload (size minus the track number
            // bytes) and returns to stage 0 for the next block.
            if (track == null) {
                input.skipFully(index - matroskaExtractor.N);
                matroskaExtractor.G = 0;
                return;
            }
            // getClass serves as a null check: a track whose X is null fails here before any
            // header bytes are read.
            track.X.getClass();
            if (matroskaExtractor.G == 1) {
                matroskaExtractor.h(input, 3);
                // Bits 1 and 2 of the flags byte, which is the third header byte, give the lacing
                // mode; for example, flags 0x06 gives 3.
                int lacing = (scratch.getData()[2] & 6) >> 1;
                // Without lacing there is one sample covering the payload after the 3 header
                // bytes; size 500 with a 1-byte track number gives 496.
                if (lacing == 0) {
                    matroskaExtractor.K = 1;
                    int[] laceSizes = matroskaExtractor.L;
                    if (laceSizes == null) {
                        // L is reused and only grows, at least doubling, so its length can exceed
                        // K; only the first K entries are meaningful.
                        laceSizes = new int[1];
                    } else if (laceSizes.length < 1) {
                        laceSizes = new int[Math.max(laceSizes.length * 2, 1)];
                    }
                    matroskaExtractor.L = laceSizes;
                    laceSizes[0] = index - matroskaExtractor.N - 3;
                } else {
                    matroskaExtractor.h(input, 4);
                    // The fourth header byte holds the lace count minus one, so 0 means 1 lace and
                    // 255 means 256.
                    int laceCount = (scratch.getData()[3] & 0xFF) + 1;
                    matroskaExtractor.K = laceCount;
                    int[] laceSizes = matroskaExtractor.L;
                    if (laceSizes == null) {
                        laceSizes = new int[laceCount];
                    } else if (laceSizes.length < laceCount) {
                        laceSizes = new int[Math.max(laceSizes.length * 2, laceCount)];
                    }
                    matroskaExtractor.L = laceSizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of bytes ending below 255
                            int lace = 0;
                            // totalSize sums the explicit lace sizes, and headerSize counts the
                            // bytes consumed after the 4 fixed header bytes. The last lace is
                            // never coded; it is derived after the loop.
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastLace;
                            while (true) {
                                lastLace = matroskaExtractor.K - 1;
                                if (lace >= lastLace) {
                                    break;
                                }
                                matroskaExtractor.L[lace] = 0;
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    matroskaExtractor.h(input, nextHeaderSize);
                                    int sizeByte = scratch.getData()[headerSize] & 0xFF;
                                    // A lace size is the sum of its bytes up to and including the
                                    // first byte below 255, so the bytes 255, 255, 10 give 520.
                                    int laceSize = matroskaExtractor.L[lace] += sizeByte;
                                    if (sizeByte != 255) {
                                        totalSize += laceSize;
                                        lace++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            // The last lace takes what remains: size 600, N of 1 and two laces
                            // with one size byte of 100 give headerSize 5 and 600 - 1 - 5 - 100 =
                            // 494.
                            matroskaExtractor.L[lastLace] = index - matroskaExtractor.N - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw ParserException.createForMalformedContainer(new StringBuilder(36).append("Unexpected lacing value: ").append(lacing).toString(), null);
                            }
                            // EBML lacing: first size as a varint, the rest as signed differences
                            int lace = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastLace;
                            while (true) {
                                lastLace = matroskaExtractor.K - 1;
                                if (lace >= lastLace) {
                                    break;
                                }
                                matroskaExtractor.L[lace] = 0;
                                int readPosition = headerSize + 1;
                                matroskaExtractor.h(input, readPosition);
                                // A zero first byte has no length marker bit, so the varint width
                                // cannot be known.
                                if (scratch.getData()[headerSize] == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
                                }
                                int lengthBits = 0;
                                int nextHeaderSize;
                                long readValue;
                                while (true) {
                                    if (lengthBits >= 8) {
                                        readValue = 0L;
                                        nextHeaderSize = readPosition;
                                        break;
                                    }
                                    // Counts the leading zero bits to find the width: lengthBits
                                    // extra bytes follow the first one, and the marker bit is
                                    // masked off the value.
                                    int lengthMask = 1 << 7 - lengthBits;
                                    if ((scratch.getData()[headerSize] & lengthMask) == 0) {
                                        lengthBits++;
                                        continue;
                                    }
                                    nextHeaderSize = readPosition + lengthBits;
                                    matroskaExtractor.h(input, nextHeaderSize);
                                    // Example: the bytes 0x41 0x2C have lengthBits 1, so the value
                                    // is 0x01 << 8 | 0x2C = 300.
                                    readValue = scratch.getData()[headerSize] & 0xFF & ~lengthMask;
                                    for (; readPosition < nextHeaderSize; readPosition++) {
                                        readValue = readValue << 8 | scratch.getData()[readPosition] & 0xFF;
                                    }
                                    // Later laces store a signed difference biased by
                                    // 2^(7*lengthBits+6) - 1. The one byte 0xC0 reads 64, minus
                                    // 63, giving +1.
                                    if (lace > 0) {
                                        readValue -= (1L << lengthBits * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                // The decoded value must fit in an int before it is used as a
                                // size.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null);
                                }
                                int laceSize = (int) readValue;
                                int[] sizes = matroskaExtractor.L;
                                // Each difference is added to the previous lace size, so a first
                                // lace of 300 and a difference of +1 give a second lace of 301.
                                if (lace != 0) {
                                    laceSize += sizes[lace - 1];
                                }
                                sizes[lace] = laceSize;
                                totalSize += laceSize;
                                lace++;
                                headerSize = nextHeaderSize;
                            }
                            matroskaExtractor.L[lastLace] = index - matroskaExtractor.N - headerSize - totalSize;
                        }
                    } else {
                        // fixed-size lacing
                        int payloadSize = index - matroskaExtractor.N - 4;
                        // Fixed lacing splits the payload after 4 header bytes evenly, and integer
                        // division drops any remainder: 995 bytes in 3 laces gives 331 each.
                        int count = matroskaExtractor.K;
                        Arrays.fill(laceSizes, 0, count, payloadSize / count);
                    }
                }
                // Header bytes 0 and 1 are a signed 16-bit time offset. Byte 0 is sign-extended
                // before the shift, so 0xFF 0xF6 gives -10.
                byte[] header = scratch.getData();
                int timecodeHigh = header[0] << 8;
                int timecode = header[1] & 0xFF | timecodeHigh;
                long clusterTimecode = matroskaExtractor.B;
                // The block time is j of that offset plus B, the value stored from integer element
                // 231.
                matroskaExtractor.H = matroskaExtractor.j(timecode) + clusterTimecode;
                // O is 1 when the track's d is 2 or, for id 163, when the top flags bit is set;
                // otherwise it is 0.
                matroskaExtractor.O = track.d != 2 && (starter != 163 || (scratch.getData()[2] & 0x80) != 128) ? 0 : 1;
                // J counts the laces already handled, and the loops below resume from it.
                matroskaExtractor.G = 2;
                matroskaExtractor.J = 0;
            }
            // For 163, each lace is read with k and passed to f at the block time plus J * track.e
            // / 1000. The stage then resets to 0 for the next block.
            if (starter == 163) {
                while (true) {
                    int sampleIndex = matroskaExtractor.J;
                    if (sampleIndex >= matroskaExtractor.K) {
                        break;
                    }
                    int sampleSize = matroskaExtractor.k(input, track, matroskaExtractor.L[sampleIndex]);
                    long blockTime = matroskaExtractor.H;
                    matroskaExtractor.f(track, matroskaExtractor.J * track.e / 1000 + blockTime, matroskaExtractor.O, sampleSize, 0);
                    matroskaExtractor.J++;
                }
                matroskaExtractor.G = 0;
                return;
            }
            // For 161, the lace sizes are replaced by what k returns and the stage stays at 2,
            // which is the stage case 165 below requires.
            while (true) {
                int sampleIndex = matroskaExtractor.J;
                if (sampleIndex >= matroskaExtractor.K) {
                    return;
                }
                int[] laceSizes = matroskaExtractor.L;
                laceSizes[sampleIndex] = matroskaExtractor.k(input, track, laceSizes[sampleIndex]);
                matroskaExtractor.J++;
            }
        } else {
            switch (starter) {
                default: {
                    // Any binary id not handled here is a parse error, so this switch and the
                    // binary list in getElementType must name the same ids.
                    throw ParserException.createForMalformedContainer(new StringBuilder(26).append("Unexpected id: ").append(starter).toString(), null);
                }
                case 16981: {
                    matroskaExtractor.e(starter);
                    byte[] data = new byte[index];
                    matroskaExtractor.u.i = data;
                    input.readFully(data, 0, index);
                    return;
                }
                case 165:
                    // starter is reused to hold the stage. The extra data is read only while a 161
                    // or 163 block is in stage 2.
                    starter = matroskaExtractor.G;
                    if (starter != 2) {
                        return;
                    }
                    MatroskaExtractor.Track blockTrack = (MatroskaExtractor.Track) tracks.get(matroskaExtractor.M);
                    int blockAddId = matroskaExtractor.P;
                    ParsableByteArray additionalData = matroskaExtractor.n;
                    // The data is kept only when P, set by integer element 238, is 4 and the
                    // block's track codec is V_VP9; otherwise it is skipped.
                    if (blockAddId == 4 && "V_VP9".equals(blockTrack.b)) {
                        additionalData.reset(index);
                        input.readFully(additionalData.getData(), 0, index);
                        return;
                    }
                    input.skipFully(index);
                    return;
                case 16877:
                    matroskaExtractor.e(starter);
                    MatroskaExtractor.Track currentTrack = matroskaExtractor.u;
                    int codecPrivateId = currentTrack.g;
                    // The payload is kept only for the two values of g matched here, which come
                    // from integer element 16871; any other value means it is skipped.
                    if (codecPrivateId == 1685485123 || codecPrivateId == 1685480259) {
                        currentTrack.N = new byte[index];
                        input.readFully(currentTrack.N, 0, index);
                        return;
                    }
                    input.skipFully(index);
                    return;
                case 21419:
                    // Right-aligns a payload of up to four bytes in a zeroed buffer and reads it
                    // as an unsigned big-endian int, so the bytes 0x12 0x34 give 0x1234.
                    Arrays.fill(seekIdBuffer.getData(), (byte) 0);
                    input.readFully(seekIdBuffer.getData(), 4 - index, index);
                    seekIdBuffer.setPosition(0);
                    matroskaExtractor.w = (int) seekIdBuffer.readUnsignedInt();
                    return;
                case 25506: {
                    matroskaExtractor.e(starter);
                    byte[] data = new byte[index];
                    matroskaExtractor.u.k = data;
                    input.readFully(data, 0, index);
                    return;
                }
                case 30322: {
                    matroskaExtractor.e(starter);
                    byte[] data = new byte[index];
                    matroskaExtractor.u.v = data;
                    input.readFully(data, 0, index);
                    return;
                }
                case 18402: {
                    byte[] data = new byte[index];
                    input.readFully(data, 0, index);
                    matroskaExtractor.e(starter);
                    // The bytes become the key of crypto data built with mode 1 and both block
                    // counts 0.
                    matroskaExtractor.u.j = new TrackOutput.CryptoData(1, data, 0, 0);
                    return;
                }
            }
        }
    }

    /**
     * Handles the ids that getElementType marks unsigned int. Most call e(id) and store into the
     * current track u. 155, 231, 238, 241, 251, 21420 and 2807729 store onto the extractor or its
     * lists instead. Several ids only check a version or algorithm value and throw ParserException
     * for anything unsupported.
     */
    public void parseIntElement(int eid, long value) throws ParserException {
        MatroskaExtractor inst = ((MatroskaExtractor) target);
        int id = eid;
        // 20529 and 20530 are checked first: the encoding order must be 0 and the scope 1, as the
        // exception messages name them.
        if (id != 20529) {
            if (id != 20530) {
                // Default result for the transfer mapping below; the values 1, 6 and 7 keep it.
                int colorTransfer = 3;
                switch (id) {
                    case 131:
                        inst.e(id);
                        inst.u.d = (int) value;
                        return;
                    case 136:
                        inst.e(id);
                        inst.u.V = value == 1L;
                        return;
                    case 155:
                        // Converted through j like block times, so it is in the same units as H.
                        inst.I = inst.j(value);
                        return;
                    case 159:
                        inst.e(id);
                        inst.u.O = (int) value;
                        return;
                    case 176:
                        inst.e(id);
                        inst.u.m = (int) value;
                        return;
                    case 179:
                        inst.b(id);
                        inst.C_2.a(inst.j(value));
                        return;
                    case 186:
                        inst.e(id);
                        inst.u.n = (int) value;
                        return;
                    case 215:
                        inst.e(id);
                        inst.u.c = (int) value;
                        return;
                    case 231:
                        // Also converted through j; parseElement adds it to each block's converted
                        // time offset.
                        inst.B = inst.j(value);
                        return;
                    case 238:
                        inst.P = (int) value;
                        return;
                    case 241:
                        // Only the first value is added to D. While E stays true, later values
                        // fall through to break and are ignored.
                        if (!inst.E) {
                            inst.b(id);
                            inst.D.a(value);
                            inst.E = true;
                            return;
                        }
                        break;
                    case 251:
                        inst.Q = true;
                        return;
                    case 16871:
                        inst.e(id);
                        inst.u.g = (int) value;
                        return;
                    case 16980:
                        if (value != 3L) {
                            throw ParserException.createForMalformedContainer(new StringBuilder(50).append("ContentCompAlgo ").append(value).append(" not supported")
                                    .toString(), null);
                        }
                        break;
                    case 17029:
                        // Only read versions 1 and 2 are accepted.
                        if (value < 1L || value > 2L) {
                            throw ParserException.createForMalformedContainer(new StringBuilder(53).append("DocTypeReadVersion ").append(value)
                                    .append(" not supported").toString(), null);
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw ParserException.createForMalformedContainer(new StringBuilder(50).append("EBMLReadVersion ").append(value).append(" not supported")
                                    .toString(), null);
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw ParserException.createForMalformedContainer(new StringBuilder(49).append("ContentEncAlgo ").append(value).append(" not supported")
                                    .toString(), null);
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw ParserException.createForMalformedContainer(new StringBuilder(56).append("AESSettingsCipherMode ").append(value)
                                    .append(" not supported").toString(), null);
                        }
                        break;
                    case 21420:
                        // x is the value plus q, so 100 with q at 5000 gives 5100.
                        inst.x = value + inst.q;
                        return;
                    case 21432: {
                        // Maps 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any other mode leaves w
                        // unchanged.
                        int stereoMode = (int) value;
                        inst.e(id);
                        if (stereoMode != 0) {
                            if (stereoMode != 1) {
                                if (stereoMode != 3) {
                                    if (stereoMode != 15) {
                                        break;
                                    }
                                    inst.u.w = 3;
                                    return;
                                }
                                inst.u.w = 1;
                                return;
                            }
                            inst.u.w = 2;
                            return;
                        }
                        inst.u.w = 0;
                        return;
                    }
                    case 21680:
                        inst.e(id);
                        inst.u.o = (int) value;
                        return;
                    case 21682:
                        inst.e(id);
                        inst.u.q = (int) value;
                        return;
                    case 21690:
                        inst.e(id);
                        inst.u.p = (int) value;
                        return;
                    case 21930:
                        inst.e(id);
                        inst.u.U = value == 1L;
                        return;
                    case 21998:
                        inst.e(id);
                        inst.u.f = (int) value;
                        return;
                    case 22186:
                        inst.e(id);
                        inst.u.R = value;
                        return;
                    case 22203:
                        inst.e(id);
                        inst.u.S = value;
                        return;
                    case 25188:
                        inst.e(id);
                        inst.u.P = (int) value;
                        return;
                    case 30321: {
                        inst.e(id);
                        int projectionType = (int) value;
                        // The values 0 to 3 are stored as they are; any other value leaves r
                        // unchanged.
                        if (projectionType != 0) {
                            if (projectionType != 1) {
                                if (projectionType != 2) {
                                    if (projectionType != 3) {
                                        break;
                                    }
                                    inst.u.r = 3;
                                    return;
                                }
                                inst.u.r = 2;
                                return;
                            }
                            inst.u.r = 1;
                            return;
                        }
                        inst.u.r = 0;
                        return;
                    }
                    case 2352003:
                        inst.e(id);
                        inst.u.e = (int) value;
                        return;
                    case 2807729:
                        inst.r = value;
                        return;
                    default:
                        // Nested switch for the colour ids 21945 to 21949; any other id reaches
                        // break and does nothing.
                        switch (id) {
                            case 21945: {
                                inst.e(id);
                                int colorRange = (int) value;
                                // Swaps the two values, so 1 becomes 2 and 2 becomes 1; anything
                                // else is ignored.
                                if (colorRange != 1) {
                                    if (colorRange != 2) {
                                        break;
                                    }
                                    inst.u.A = 1;
                                    return;
                                }
                                inst.u.A = 2;
                                return;
                            }
                            case 21946: {
                                inst.e(id);
                                int transfer = (int) value;
                                // 1, 6 and 7 keep the default 3, 16 gives 6 and 18 gives 7. Any
                                // other value gives -1, and z is not set.
                                if (transfer != 1) {
                                    if (transfer != 16) {
                                        if (transfer != 18) {
                                            if (transfer != 6 && transfer != 7) {
                                                colorTransfer = -1;
                                            }
                                        } else {
                                            colorTransfer = 7;
                                        }
                                    } else {
                                        colorTransfer = 6;
                                    }
                                }
                                if (colorTransfer != -1) {
                                    inst.u.z = colorTransfer;
                                    return;
                                }
                                break;
                            }
                            case 21947: {
                                inst.e(id);
                                // x is set to true even when the primaries value is not recognised
                                // and y stays unchanged.
                                inst.u.x = true;
                                int colorSpace = ColorInfo.isoColorPrimariesToColorSpace((int) value);
                                if (colorSpace != -1) {
                                    inst.u.y = colorSpace;
                                    return;
                                }
                                break;
                            }
                            case 21948:
                                inst.e(id);
                                inst.u.B = (int) value;
                                return;
                            case 21949:
                                inst.e(id);
                                inst.u.C = (int) value;
                                return;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw ParserException.createForMalformedContainer(new StringBuilder(55).append("ContentEncodingScope ").append(value).append(" not supported")
                        .toString(), null);
            }
        } else if (value != 0L) {
            throw ParserException.createForMalformedContainer(new StringBuilder(55).append("ContentEncodingOrder ").append(value).append(" not supported").toString(), null);
        }
    }

    /**
     * Clears every stored preference while holding the helper's lock, so the clear does not
     * interleave with other holders of that lock. apply writes to disk asynchronously.
     */
    public synchronized void clearCache() {
        FullscreenHelper helper = (FullscreenHelper) target;
        ReentrantLock sharedPreferencesLock = helper.lock;
        sharedPreferencesLock.lock();
        try {
            helper.preferences.edit().clear().apply();
        } finally {
            sharedPreferencesLock.unlock();
        }
    }

    @Override
    public String toString() {
        // Only type 2 has its own text, built from the ComponentName's short flattened form.
        switch (this.type) {
            case 2:
                String flattened;
                flattened = ((ComponentName) target).flattenToShortString();
                return "ProviderMetadata{ componentName=" + flattened + " }";
            default:
                return super.toString();
        }
    }


    /**
     * Returns false when there is no settings group or its visibility value has never been set.
     */
    public boolean isSettingsMenuVisible() {
        BaseViewModel baseViewModel = (BaseViewModel) ((ControlsManager) target).groups.get(UiGroup.SETTINGS_MENU);
        if (baseViewModel != null) {
            Boolean bool = (Boolean) baseViewModel.uiLayerVisible.getValue();
            if (bool != null) {
                return bool;
            }
        }
        return false;
    }

    /**
     * Same as the three-argument form, but without a detail string.
     */
    @Override
    public void zza(int event, long startMillis) {
        AdMetricsHolder holder = (AdMetricsHolder) target;
        holder.metrics.zzd(event, System.currentTimeMillis() - startMillis);
    }


    @Override
    public void cleanup() {
    }

    @Override
    public void teardown() {
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Entries are weighed by allocation byte count, which for a reused bitmap can be larger than
     * its pixel data.
     */
    @Override
    public void set(String key, Bitmap bitmap) {
        BitmapLruCache cache = (BitmapLruCache) target;
        int byteCount = bitmap.getAllocationByteCount();
        // A bitmap bigger than the whole cache is not kept, and drops what the key held.
        if (byteCount > cache.maxSize()) {
            cache.remove(key);
            return;
        }
        cache.put(key, new CachedBitmap(bitmap, byteCount));
    }

    @Override
    public int size() {
        return ((BitmapLruCache) target).size();
    }

    @Override
    public int maxSize() {
        return ((BitmapLruCache) target).maxSize();
    }

    @Override
    public void clear() {
        ((BitmapLruCache) target).evictAll();
    }

    /**
     * Copies the keys first so entries can be removed while iterating. For the uri a.png, a key of
     * a.png, a newline and any suffix is removed, but a.png2 followed by a newline is kept.
     */
    @Override
    public void clearKeyUri(String uri) {
        BitmapLruCache cache = (BitmapLruCache) target;
        // Keys start with the uri and a newline, followed by the transformation.
        for (String key : new ArrayList<>(cache.snapshot().keySet())) {
            if (key.startsWith(uri) && key.length() > uri.length() && key.charAt(uri.length()) == '\n') {
                cache.remove(key);
            }
        }
    }

    /**
     * Every id handled by parseElement is listed as binary, and every id handled by
     * parseIntElement as unsigned int, so adding an id to either handler needs an entry here. Ids
     * returned as unknown never reach those handlers.
     */
    @Override
    public int getElementType(int id) {
        switch (id) {
            case 161: case 163: case 165: case 16877: case 16981: case 18402: case 21419: case 25506: case 30322:
                return ELEMENT_TYPE_BINARY;
            case 131: case 136: case 155: case 159: case 176: case 179: case 186: case 215: case 231: case 238:
            case 241: case 251: case 16871: case 16980: case 17029: case 17143: case 18401: case 18408: case 20529:
            case 20530: case 21420: case 21432: case 21680: case 21682: case 21690: case 21930: case 21945:
            case 21946: case 21947: case 21948: case 21949: case 21998: case 22186: case 22203: case 25188:
            case 30321: case 2352003: case 2807729:
                return ELEMENT_TYPE_UNSIGNED_INT;
            case 174: case 475249515:
                return ELEMENT_TYPE_MASTER;
            default:
                return ELEMENT_TYPE_UNKNOWN;
        }
    }

    @Override
    public boolean isLevel1Element(int id) {
        // segment info, cluster, cues and tracks
        return id == 357149030 || id == 524531317 || id == 475249515 || id == 374648427;
    }

    @Override
    public void startMasterElement(int id, long contentPosition, long contentSize) {
        // Id 174 starts a fresh track in u. Id 475249515 starts two new lists, which integer ids
        // 179 and 241 fill.
        MatroskaExtractor matroskaExtractor = (MatroskaExtractor) target;
        if (id == 174) {
            matroskaExtractor.u = new MatroskaExtractor.Track();
        } else if (id == 475249515) {
            matroskaExtractor.C_2 = new MatroskaExtractor.LongList();
            matroskaExtractor.D = new MatroskaExtractor.LongList();
        }
    }

    @Override
    public void endMasterElement(int id) {
        // Commits the finished track into c under its u.c, which comes from integer element 215. A
        // later track with the same key replaces it.
        MatroskaExtractor matroskaExtractor = (MatroskaExtractor) target;
        if (id == 174 && matroskaExtractor.u != null) {
            matroskaExtractor.c.put(matroskaExtractor.u.c, matroskaExtractor.u);
            matroskaExtractor.u = null;
        }
    }

    @Override
    public void integerElement(int id, long value) throws com.google.android.exoplayer2.ParserException {
        parseIntElement(id, value);
    }

    /**
     * getElementType returns no float or string type for any id, so these two bodies receive no
     * data through it.
     */
    @Override
    public void floatElement(int id, double value) {
    }

    @Override
    public void stringElement(int id, String value) {
    }

    @Override
    public void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException {
        parseElement(id, contentSize, input);
    }
}
