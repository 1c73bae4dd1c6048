/*
 * Declares a one-method host lookup and supplies a system implementation in the constant a, which
 * returns every address InetAddress.getAllByName finds as a fixed-size list. Failures, including a
 * null host, leave as UnknownHostException even though the method declares no checked exceptions.
 */
package okhttp3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public interface Dns {
    public static final Dns a = new Dns() {
        @Override
        public List a(String host) {
            try {
                if (host == null) throw new UnknownHostException("hostname == null");
                try {
                    return Arrays.asList(InetAddress.getAllByName(host));
                } catch (NullPointerException e) {
                    // A NullPointerException from the platform resolver becomes an
                    // UnknownHostException with the original as its cause, so callers see one
                    // failure type.
                    UnknownHostException unknownHostException
                            = new UnknownHostException("Broken system behaviour for dns lookup of " + host);
                    unknownHostException.initCause(e);
                    throw unknownHostException;
                }
            } catch (UnknownHostException e) {
                // The interface method declares no checked exceptions, so rethrow unchecked.
                throw sneakyThrow(e);
            }
        }

        // The cast to T erases to Throwable, so the checked exception escapes unchanged; the
        // RuntimeException return type only lets callers write throw.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Returns the IP addresses of {@code hostname}.
     */
    List a(String hostname);
}
