/*
 * Abstract base that Success extends; its int constructor discards the argument and just calls the
 * private no-argument constructor.
 */
package app.result;

public abstract class Result2 {
    public static final int DEFAULT;

    public Result2(int marker) {
        this();
    }

    private Result2() {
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
