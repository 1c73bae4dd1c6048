// Stand-in for the Mobile Ads tagging library JS interface (internal, not served under this name): click signals are appended to the URL, which the pinger then pings.
package adsignals;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import adinternal.zzapx;

public class ClickTaggingInterface {
    public final Context context;
    public final View view;
    public final ClickSignals clickSignals = new ClickSignals();
    public final UrlPinger urlPinger = new UrlPinger();

    public ClickTaggingInterface(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public static class ClickSignals {
        public Uri zza(Uri uri, Context context, View view, Object activity) throws zzapx {
            return uri;
        }
    }

    public static class UrlPinger {
        public String lastUrl;

        public void zzc(String url, Object listener) {
            lastUrl = url;
        }
    }
}
