// Stand-in for Play services' sign-in Storage under the name the tree uses: the served play-services-base keeps
// its reads and key scheme protected. Entries live in the "com.google.android.gms.signin" preferences.
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;

import java.util.concurrent.locks.ReentrantLock;

public class FullscreenHelper {
    private static final ReentrantLock instanceLock = new ReentrantLock();
    private static FullscreenHelper instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    FullscreenHelper(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static FullscreenHelper getInstance(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new FullscreenHelper(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /** "googleSignInAccount" and "id" give "googleSignInAccount:id". */
    public static String prefixKey(String prefix, String suffix) {
        return prefix + ":" + suffix;
    }

    public String getFromStore(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    /** The account stored as default, or null when none is stored or its entry does not parse. */
    public GoogleSignInAccount getSavedDefaultAccount() {
        String accountId = getFromStore("defaultGoogleSignInAccount");
        if (accountId == null || accountId.isEmpty()) {
            return null;
        }
        String json = getFromStore(prefixKey("googleSignInAccount", accountId));
        if (json == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.zaa(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
