// Stand-in for Firebase Auth's recaptcha config fetch failure (Firebase Auth is not served).
package auth;

public class ConfigFetchException extends Exception {
    public ConfigFetchException(String message) {
        super(message);
    }
}
