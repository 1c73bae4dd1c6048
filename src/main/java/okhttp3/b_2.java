package okhttp3;

import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.h1_2;
import androidx.core.view.l1_2;
import androidx.webkit.WebViewAssetLoader$PathHandler;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.measurement.internal.g5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;

import okhttp3.internal.cache.InternalCache;

import appcheck.TokenResult;
import bytes.ByteSequenceFactory;
import castservice.CastClient;
import castservice.CastService;
import disk.DiskSnapshot;
import fragments.ManagerFragment;
import http.MethodRules;
import http.VaryHeaders;
import logs.TagLogger;
import player.bridge.AudioTrackController;
import util.IoUtils;

/**
 * Callback shared by several interfaces; {@code a} selects the variant and {@code b} holds its target.
 */
public final class b_2 implements InternalCache, RequestManagerTreeNode, Continuation, OnApplyWindowInsetsListener,
        WebViewAssetLoader$PathHandler, RemoteCall {
    public final int a;
    public Object b;

    public b_2(int kind) {
        this.a = kind;
    }

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
    /**
     * b must hold a g_2 here, or the cast throws ClassCastException.
     */
    @Override public void a(i0_2 request) throws IOException {
        ((g_2)b).c(request);
    }

    /**
     * Two service calls go out in order, 18 carrying the device and then 17 with an empty parcel,
     * before the task completes with null.
     */
    @Override public void accept(Object service, Object result) {
        com.google.android.gms.common.internal.c_2 client = (CastClient)service;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)result;
        zza castService = (CastService) client.getService();
        com.google.android.gms.cast.f_2 castDevice = ((com.google.android.gms.cast.g_2)b).a;
        Parcel parcel = castService.zza();
        zzc.zze(parcel, castDevice);
        castService.zzd(18, parcel);
        zza castService2 = (CastService) client.getService();
        castService2.zzd(17, castService2.zza());
        taskCompletionSource.setResult(null);
    }

    @Override public io.grpc.internal.a_2 b(n0_2 response) {
        g_2 cache = (g_2)b;
        i0_2 request = response.a;
        String method = request.b;
        // Methods matching invalidatesCache are never stored; they only call c on the cache, and
        // an IOException from that is ignored.
        if (MethodRules.invalidatesCache(method)) {
            try {
                cache.c(request);
            } catch (IOException ignored) {
            }
        } else if (method.equals("GET")) {
            if (!VaryHeaders.varyFields(response.f).contains("*")) {
                f_2 entry = new f_2(response);
                g5_2 editor = null;
                try {
                    String url = request.a.i;
                    // The key is the hex MD5 of the URL. A null editor means nothing is stored and
                    // null is returned.
                    editor = cache.b.edit(-1L, ByteSequenceFactory.of(url).digest("MD5").hex());
                    if (editor != null) {
                        entry.c(editor);
                        return new io.grpc.internal.a_2(cache, editor);
                    }
                } catch (IOException ignored) {
                    // When writing fails, the editor's a() is called and its own IOException
                    // ignored, so caching fails silently.
                    if (editor != null) {
                        try {
                            editor.a();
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
    public void d(AudioTrackController audioTrackController) {
        synchronized ((g_2)b) {
        }
    }

    /**
     * Looks up the same MD5-of-URL key used when storing; any IOException counts as a miss.
     */
    @Override public n0_2 e(i0_2 request) {
        g_2 cache = (g_2)b;
        String url = request.a.i;
        String key = ByteSequenceFactory.of(url).digest("MD5").hex();
        try {
            DiskSnapshot snapshot = cache.b.get(key);
            if (snapshot == null) {
                return null;
            }
            try {
                f_2 entry = new f_2(snapshot.sources[0]);
                w_2 requestHeaders = entry.b;
                String entryMethod = entry.c;
                String entryUrl = entry.a;
                w_2 responseHeaders = entry.g;
                String contentType = responseHeaders.c("Content-Type");
                String contentLength = responseHeaders.c("Content-Length");
                h0_2 requestBuilder = new h0_2();
                requestBuilder.e(entryUrl);
                requestBuilder.b(entryMethod, null);
                requestBuilder.c = requestHeaders.e();
                i0_2 cacheRequest = requestBuilder.a();
                m0_2 responseBuilder = new m0_2();
                responseBuilder.a = cacheRequest;
                responseBuilder.b = entry.d;
                responseBuilder.c = entry.e;
                responseBuilder.d = entry.f;
                responseBuilder.f = responseHeaders.e();
                responseBuilder.g = new e_2(snapshot, contentType, contentLength);
                responseBuilder.e = entry.h;
                responseBuilder.k = entry.i;
                responseBuilder.l = entry.j;
                n0_2 cachedResponse = responseBuilder.a();
                // Different URLs can share the hashed key, so the stored URL and method are
                // checked again; on mismatch the body is closed before returning null.
                if (!entryUrl.equals(request.a.i) || !entryMethod.equals(request.b)) {
                    IoUtils.closeQuietly(cachedResponse.g);
                    return null;
                }
                // Every field named by the stored Vary header must be equal in the stored request
                // headers and the new request, or the entry does not apply.
                Iterator it = VaryHeaders.varyFields(cachedResponse.f).iterator();
                while (it.hasNext()) {
                    String field = (String)it.next();
                    if (!IoUtils.equal(requestHeaders.i(field), request.c.i(field))) {
                        IoUtils.closeQuietly(cachedResponse.g);
                        return null;
                    }
                }
                return cachedResponse;
            } catch (IOException ignored) {
                // Parsing failed before any response held the snapshot, so the snapshot itself is
                // closed.
                IoUtils.closeQuietly(snapshot);
                return null;
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    @Override
    public void f(n0_2 cached, n0_2 network) {
        f_2 entry = new f_2(network);
        e_2 body = (e_2)cached.g;
        DiskSnapshot snapshot = body.a;
        g5_2 editor = null;
        try {
            editor = snapshot.cache.edit(snapshot.sequenceNumber, snapshot.key);
            if (editor != null) {
                entry.c(editor);
                editor.b();
                return;
            }
        } catch (IOException ignored) {
            if (editor != null) {
                try {
                    editor.a();
                } catch (IOException ignoredAbort) {
                }
            }
        }
    }

    @Override public l1_2 i(View view, l1_2 insets) {
        h1_2 impl = insets.a;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)b;
        // Work happens only when the insets change. The layout draws if it has an inset or a
        // background.
        if (!Objects.equals(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            boolean hasInset = insets.d() > 0;
            coordinatorLayout.o = hasInset;
            coordinatorLayout.setWillNotDraw(!hasInset && coordinatorLayout.getBackground() == null);
            if (!impl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewState = ViewCompat.a;
                    if (childAt.getFitsSystemWindows() && ((androidx.coordinatorlayout.widget.a_2)childAt.getLayoutParams()).a != null && impl.m()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override public Object then(Task task) {
        final TagLogger logger = RecaptchaActivity.d;
        Uri.Builder builder = ((Uri)b).buildUpon();
        // A failed task still returns the URI unchanged and only logs. A successful one appends
        // the token as a "fac=" fragment even when an error was reported.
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
        // Only kind 1 adds the fragment to the text, and b must then be a ManagerFragment.
        switch (this.a) {
            case 1:
                return super.toString() + "{fragment=" + ((ManagerFragment)b) + "}";
            default:
                return super.toString();
        }
    }
}
