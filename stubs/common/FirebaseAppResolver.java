// Stand-in for the shrunk build's Firebase app lookup: FirebaseApp.getInstance(name).
package common;

import com.google.firebase.FirebaseApp;

public final class FirebaseAppResolver {
    public static FirebaseApp byName(String name) {
        return FirebaseApp.getInstance(name);
    }
}
