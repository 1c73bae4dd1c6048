// Stand-in for the Mobile Ads GMSG web view client (internal, not served under this name): its context, event logger, request info and signal sink.
package adsignals;

import android.content.Context;

import adinternal.zzdpd;
import adinternal.zzdpn;

public class WebViewSignalCollector {
    public final Context context;
    public final zzdpn eventLogger = new zzdpn();
    public final zzdpd requestInfo = new zzdpd();
    public final SignalSink signalSink = new SignalSink();

    public WebViewSignalCollector(Context context) {
        this.context = context;
    }

    public static class SignalSink {
        public Object last;

        public void zzb(Object signal) {
            last = signal;
        }
    }
}
