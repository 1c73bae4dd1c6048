// Stand-in for Firebase App Check's token result (App Check is not served): the token, and the error when the
// token is a placeholder.
package appcheck;

public class TokenResult {
    private final String token;
    private final Exception error;

    public TokenResult(String token, Exception error) {
        this.token = token;
        this.error = error;
    }

    public String token() {
        return token;
    }

    public Exception error() {
        return error;
    }
}
