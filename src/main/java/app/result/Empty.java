/*
 * Abstract base for result variants; the int constructor ignores its argument and only chains to
 * the private no-argument constructor.
 */
package app.result;

public abstract class Empty {
    public static final int DEFAULT;

    public Empty(int marker) {
        this();
    }

    private Empty() {
    }

    public static final class Token {
        public Token(int marker) {
            this();
        }

        private Token() {
        }
    }

    static {
        DEFAULT = 0;
        new Token(0);
    }
}
