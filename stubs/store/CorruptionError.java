// Stand-in for DataStore's CorruptionException as the shrunk build names it: the stored data could not be read.
package store;

import java.io.IOException;

public class CorruptionError extends IOException {
    public CorruptionError(String message, Throwable cause) {
        super(message, cause);
    }
}
