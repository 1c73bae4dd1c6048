// Stand-in for FIDO2's credential request options (FIDO is not served): the request json.
package credentials;

public class CredentialOptions {
    public final String requestJson;

    public CredentialOptions(String requestJson) {
        this.requestJson = requestJson;
    }
}
