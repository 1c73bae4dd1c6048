package okhttp3;

public final class b0_2 {
    public final w_2 a;
    public final l0_2 b;

    /**
     * Pairs a header set with a body; neither is checked for null.
     */
    public b0_2(w_2 headers, l0_2 body) {
        this.a = headers;
        this.b = body;
    }
}
