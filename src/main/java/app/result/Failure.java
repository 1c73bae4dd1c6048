/*
 * Empty variant that carries an l_2 payload fixed at construction.
 */
package app.result;

import app.pianoid.l_2;

public final class Failure extends Empty {
    public final l_2 payload;

    public Failure(l_2 payload) {
        super(0);
        this.payload = payload;
    }
}
