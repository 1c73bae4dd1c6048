// Stand-in for a Firebase Storage internal under its generated name (Storage is not served here): the base URI
// that object requests are built on.
package com.google.firebase.storage.network;

import android.net.Uri;

public final class a_2 {
    public static final Uri j = Uri.parse("https://firebasestorage.googleapis.com/v0");

    private a_2() {
    }
}
