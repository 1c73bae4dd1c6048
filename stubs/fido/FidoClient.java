// Stand-in for the FIDO2 API client (FIDO is not served).
package fido;

public class FidoClient {
}
