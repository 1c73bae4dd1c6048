/*
 * Empty variant holding a final TokenParcel state and a final boolean flag.
 */
package app.result;

public final class Progress extends Empty {
    public final TokenParcel state;
    public final boolean flag;

    public Progress(TokenParcel state, boolean flag) {
        super(0);
        this.state = state;
        this.flag = flag;
    }
}
