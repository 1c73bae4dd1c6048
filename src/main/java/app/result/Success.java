/*
 * Result2 variant wrapping an l_2 payload that cannot be reassigned.
 */
package app.result;

import app.pianoid.l_2;

public final class Success extends Result2 {
    public final l_2 payload;

    public Success(l_2 payload) {
        super(0);
        this.payload = payload;
    }
}
