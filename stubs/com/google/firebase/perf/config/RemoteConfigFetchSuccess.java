// Stand-in for Firebase Performance's private fetch-success lambda of RemoteConfigManager (generated
// accessor RemoteConfigManager.b; private in the served firebase-perf): after a successful fetch and
// activate of the "fireperf" namespace, the manager syncs its values, as the lambda does.
package com.google.firebase.perf.config;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class RemoteConfigFetchSuccess {
    private RemoteConfigFetchSuccess() {
    }

    public static void b(RemoteConfigManager manager, Boolean activated) {
        manager.syncConfigValues(FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("fireperf").getAll());
    }
}
