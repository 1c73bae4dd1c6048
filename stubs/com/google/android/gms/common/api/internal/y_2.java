// Stand-in for a Play services internal under its generated name (not in the served play-services-base): a
// connected API client with the manager whose handler runs its work; signed out, it disconnects.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import com.google.android.gms.common.api.Api;

public class y_2 {
    public final Manager m;
    public final Api.Client client;

    public y_2(Manager manager, Api.Client client) {
        this.m = manager;
        this.client = client;
    }

    public void disconnectSignedOut() {
        client.disconnect(client.getClass().getName() + " disconnecting because it was signed out.");
    }

    public static class Manager {
        public final Handler n;

        public Manager(Handler handler) {
            this.n = handler;
        }
    }
}
