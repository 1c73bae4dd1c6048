/*
 * Casts the untyped field b to the type each interface method needs, so a method only works when b
 * holds that type and otherwise fails with ClassCastException. The InternalCache methods use b as
 * a g_2 whose field b hands out DiskLruCache editors and snapshots keyed by the lowercase hex MD5
 * of the request URL. The other methods lay out CoordinatorLayout children for window insets,
 * append an App Check token to a Uri, forward to a fragment's tree node, serve asset paths and
 * make two Cast service calls.
 */
package okhttp3;

import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.webkit.WebViewAssetLoader;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.http.HttpMethod;

import appcheck.TokenResult;
import castservice.CastClient;
import castservice.CastService;
import android.content.Context;
import android.webkit.WebResourceResponse;

import http.VaryHeaders;
import logs.TagLogger;
import okio.ByteString;

/**
 * Callback shared by several interfaces; {@code a} selects the variant and {@code b} holds its target.
 */
public final class b_2 implements InternalCache, RequestManagerTreeNode, Continuation, OnApplyWindowInsetsListener,
        WebViewAssetLoader.PathHandler, RemoteCall {
    public final int a;
    public Object b;
    /**
     * Insets last handled; equal insets arriving again skip all work.
     */
    private WindowInsetsCompat lastInsets;
    /**
     * Whether the last handled insets had a positive top value.
     */
    private boolean drawStatusBarBackground;

    public b_2(int kind) {
        this.a = kind;
    }

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
    @Override public void a(Request request) throws IOException {
        ((g_2)b).c(request);
    }

    /**
     * Sends the device from field a of the cast g_2 target as call 18, then call 17 with a fresh
     * parcel, and completes the task with null; a RemoteException from either call propagates and
     * leaves the task open.
     */
    @Override public void accept(Object service, Object result) throws android.os.RemoteException {
        com.google.android.gms.common.internal.c_2 client = (CastClient)service;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)result;
        CastService castService = (CastService) client.getService();
        com.google.android.gms.cast.f_2 castDevice = ((com.google.android.gms.cast.g_2)b).a;
        Parcel parcel = castService.zza();
        zzc.zze(parcel, castDevice);
        castService.zzd(18, parcel);
        CastService castService2 = (CastService) client.getService();
        castService2.zzd(17, castService2.zza());
        taskCompletionSource.setResult(null);
    }

    /**
     * Returns a CacheRequest for storing this response, or null when nothing will be stored.
     */
    @Override public CacheRequest b(Response response) {
        g_2 cache = (g_2)b;
        Request request = response.request();
        String method = request.method();
        // For methods that invalidate the cache, the request goes to c on the cache, an
        // IOException there is ignored, and null is returned.
        if (HttpMethod.INSTANCE.invalidatesCache(method)) {
            try {
                cache.c(request);
            } catch (IOException ignored) {
            }
        } else if (method.equals("GET")) {
            // Only GET responses are stored, and never one whose Vary list holds *, since no later
            // request can match it.
            if (!VaryHeaders.varyFields(response.headers()).contains("*")) {
                f_2 entry = new f_2(response);
                DiskLruCache.Editor editor = null;
                try {
                    String url = request.url().toString();
                    // edit returns null while another edit of the same key is open, and the
                    // response is then not stored.
                    editor = cache.b.edit(ByteString.encodeUtf8(url).md5().hex());
                    if (editor != null) {
                        entry.c(editor);
                        return new io.grpc.internal.a_2(cache, editor);
                    }
                } catch (IOException ignored) {
                    // The open edit is aborted so the key is free again; a failing abort is
                    // ignored and null is returned.
                    if (editor != null) {
                        try {
                            editor.abort();
                        } catch (IOException ignoredAbort) {
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void c() {
        synchronized ((g_2)b) {
        }
    }

    @Override
    public void d(CacheStrategy cacheStrategy) {
        synchronized ((g_2)b) {
        }
    }

    /**
     * Rebuilds a stored response from the f_2 entry in the snapshot's first stream; a miss, a read
     * error or a mismatch with this request gives null.
     */
    @Override public Response e(Request request) {
        g_2 cache = (g_2)b;
        String url = request.url().toString();
        String key = ByteString.encodeUtf8(url).md5().hex();
        try {
            DiskLruCache.Snapshot snapshot = cache.b.get(key);
            if (snapshot == null) {
                return null;
            }
            try {
                f_2 entry = new f_2(snapshot.getSource(0));
                Headers requestHeaders = entry.b;
                String entryMethod = entry.c;
                String entryUrl = entry.a;
                Headers responseHeaders = entry.g;
                String contentType = responseHeaders.get("Content-Type");
                String contentLength = responseHeaders.get("Content-Length");
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(entryUrl);
                requestBuilder.method(entryMethod, null);
                requestBuilder.headers(requestHeaders);
                Request cacheRequest = requestBuilder.build();
                Response.Builder responseBuilder = new Response.Builder();
                responseBuilder.request(cacheRequest);
                responseBuilder.protocol(entry.d);
                responseBuilder.code(entry.e);
                responseBuilder.message(entry.f);
                responseBuilder.headers(responseHeaders);
                responseBuilder.body(new e_2(snapshot, contentType, contentLength));
                responseBuilder.handshake(entry.h);
                responseBuilder.sentRequestAtMillis(entry.i);
                responseBuilder.receivedResponseAtMillis(entry.j);
                Response cachedResponse = responseBuilder.build();
                // An entry under this key but for another URL or method is rejected, and its body
                // is closed first.
                if (!entryUrl.equals(request.url().toString()) || !entryMethod.equals(request.method())) {
                    Util.closeQuietly(cachedResponse.body());
                    return null;
                }
                // Each header named in the stored Vary list must have equal values in both
                // requests; with Vary: Accept-Encoding, a stored request sent with gzip does not
                // answer one sent without it.
                Iterator it = VaryHeaders.varyFields(cachedResponse.headers()).iterator();
                while (it.hasNext()) {
                    String field = (String)it.next();
                    if (!Objects.equals(requestHeaders.values(field), request.headers(field))) {
                        Util.closeQuietly(cachedResponse.body());
                        return null;
                    }
                }
                return cachedResponse;
            } catch (IOException ignored) {
                // An unreadable entry closes the snapshot and counts as a miss.
                Util.closeQuietly(snapshot);
                return null;
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * Rewrites the stored entry of cached from network's f_2 entry through the snapshot its e_2
     * body holds; a body of another type fails the cast.
     */
    @Override
    public void f(Response cached, Response network) {
        f_2 entry = new f_2(network);
        e_2 body = (e_2)cached.body();
        DiskLruCache.Snapshot snapshot = body.a;
        DiskLruCache.Editor editor = null;
        try {
            editor = snapshot.edit();
            // edit returns null when the entry changed after the snapshot was taken or is being
            // edited, and then nothing is written.
            if (editor != null) {
                entry.c(editor);
                editor.commit();
                return;
            }
        } catch (IOException ignored) {
            // A failed write aborts the edit, which keeps the previous entry; abort errors are
            // ignored.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignoredAbort) {
                }
            }
        }
    }

    /**
     * Work runs only when the insets differ from the last ones; the incoming insets are returned
     * unchanged either way.
     */
    @Override public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat impl = insets;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)b;
        if (!Objects.equals(lastInsets, insets)) {
            lastInsets = insets;
            boolean hasInset = insets.getSystemWindowInsetTop() > 0;
            drawStatusBarBackground = hasInset;
            // The layout is marked will-not-draw only when the top inset is zero or less and it
            // has no background.
            coordinatorLayout.setWillNotDraw(!hasInset && coordinatorLayout.getBackground() == null);
            // Children that fit system windows and have a Behavior receive the insets in child
            // order, each getting what the previous one returned, until one reports them consumed.
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)childAt.getLayoutParams()).getBehavior();
                    if (childAt.getFitsSystemWindows() && behavior != null) {
                        impl = behavior.onApplyWindowInsets(coordinatorLayout, childAt, impl);
                        if (impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Puts fac=<token> into the fragment of the Uri in b, even when the result also reports an
     * error; a failed task only logs and returns the Uri without a fragment change.
     */
    @Override public Object then(Task task) {
        final TagLogger logger = RecaptchaActivity.d;
        Uri.Builder builder = ((Uri)b).buildUpon();
        if (task.isSuccessful()) {
            TokenResult tokenResult = (TokenResult)task.getResult();
            if (tokenResult.error() != null) {
                Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(tokenResult.error())));
            }
            builder.fragment("fac=" + tokenResult.token());
        } else {
            Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
        }
        return builder.build();
    }

    @Override
    public String toString() {
        // Kind 1 appends the SupportRequestManagerFragment in b; every other kind gives Object's
        // default text.
        switch (this.a) {
            case 1:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment)b) + "}";
            default:
                return super.toString();
        }
    }
    @Override
    public Set getDescendants() {
        return ((SupportRequestManagerFragment) b).getRequestManagerTreeNode().getDescendants();
    }

    @Override
    public WebResourceResponse handle(String path) {
        // A new AssetsPathHandler over the Context in b is built on each call.
        return new WebViewAssetLoader.AssetsPathHandler((Context) b).handle(path);
    }
}
