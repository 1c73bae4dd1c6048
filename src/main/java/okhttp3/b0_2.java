/*
 * Pairs Headers with a RequestBody in two final fields.
 */
package okhttp3;

public final class b0_2 {
    public final Headers a;
    public final RequestBody b;

    public b0_2(Headers headers, RequestBody body) {
        this.a = headers;
        this.b = body;
    }
}
