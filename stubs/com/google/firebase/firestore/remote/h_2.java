// Stand-in for Firestore's connectivity broadcast receiver (Firestore is not served) under the generated name the tree uses.
package com.google.firebase.firestore.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class h_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
