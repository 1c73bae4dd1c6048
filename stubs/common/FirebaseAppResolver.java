// Looks a FirebaseApp up by name (the shrunk build's helper around FirebaseApp.getInstance(name)).
package common;

import com.google.firebase.FirebaseApp;

public final class FirebaseAppResolver {
    public static FirebaseApp byName(String name) {
        return FirebaseApp.getInstance(name);
    }
}
