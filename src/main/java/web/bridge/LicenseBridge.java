/*
 * Receives license details from the page through a JavaScript interface and checks the edition
 * against those allowed in setup mode. Editions that do not match, and expiration values that
 * break the edition rules, are logged as errors. The edition is then stored on the
 * SetupDispatcher, and any setup that was waiting for it is run. The constructor posts a
 * DispatchRunnable carrying the WebView to the given handler.
 */
package web.bridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.appcompat.view.menu.o_2;

import com.google.firebase.firestore.remote.DispatchRunnable;
import com.dortedex.abc.R;

import io.grpc.internal.p5_2;

import java.util.Arrays;
import java.util.Locale;

import license.EditionSupport;
import licensing.LicenseEdition;
import licensing.PlayerMode;

import player.bridge.PendingSetup;
import player.bridge.SetupDispatcher;

import android.webkit.WebView;

public final class LicenseBridge {
    public final Context context;
    public final SetupDispatcher licenseState;

    public LicenseBridge(Context context, WebView webView, Handler handler, SetupDispatcher licenseState) {
        this.context = context;
        this.licenseState = licenseState;
        handler.post(new DispatchRunnable(23, this, webView));
    }

    /**
     * Called by page JavaScript on the WebView's own thread, not the handler's.
     */
    @JavascriptInterface
    public final void storeKeyInformation(String editionName, String key, long expiration) {
        Context context = this.context;
        // An empty edition name falls back to LEGACY_ADS. A name with no matching LicenseEdition
        // constant makes valueOf throw IllegalArgumentException.
        LicenseEdition edition = LicenseEdition.valueOf((editionName.toUpperCase(Locale.US).equals("") ? "LEGACY_ADS" : editionName).toUpperCase(Locale.US));
        // The edition must be one of those allowed for the setup mode.
        boolean supported = false;
        // With no entry for SETUP the array is empty, so every edition is logged as not valid.
        for (LicenseEdition allowed : EditionSupport.EDITIONS_BY_MODE.containsKey(PlayerMode.SETUP) ? (LicenseEdition[]) EditionSupport.EDITIONS_BY_MODE.get(PlayerMode.SETUP) : new LicenseEdition[0]) {
            if (allowed == edition) {
                supported = true;
                break;
            }
        }
        // This only logs. The edition is still stored and pending setup still runs below.
        if (!supported) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_edition_not_valid_for_player, edition));
        }
        // A positive expiration is logged as expired for INVALID, and as unexpected for every
        // edition other than TRIAL and DEVELOPER. A zero or negative expiration logs nothing here.
        if (edition == LicenseEdition.INVALID && expiration > 0) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
        } else if (!(edition == LicenseEdition.TRIAL || edition == LicenseEdition.DEVELOPER) && expiration > 0) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
        }
        SetupDispatcher setupDispatcher = this.licenseState;
        o_2 editionHolder = new o_2(edition, 19);
        setupDispatcher.licenseEdition = editionHolder;
        p5_2 pendingQueue = setupDispatcher.pendingQueue;
        // pendingQueue.d holds a setup that was deferred. It is dispatched once with false and
        // then cleared, so a later call finds nothing pending.
        PendingSetup pendingSetup = (PendingSetup) pendingQueue.d;
        if (pendingSetup != null) {
            ((SetupDispatcher) pendingQueue.c).dispatchSetup(pendingSetup.config, false, pendingSetup.options);
            pendingQueue.d = null;
        }
        // FREE, PLATINUM and PREMIUM editions also log a console notice.
        if (Arrays.asList("FREE", "PLATINUM", "PREMIUM").contains(edition.name())) {
            Log.e("Important", context.getResources().getString(R.string.eos_console_message));
        }
        context.getResources().getString(R.string.amazon_sdk_notice);
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(String version) {
    }
}
