/*
 * Holds a random UUID boundary encoded as UTF-8 bytes, an initially empty list c, and a media type
 * that starts as MultipartBody.MIXED.
 */
package okhttp3;

import java.util.ArrayList;
import java.util.UUID;

import okio.ByteString;

public final class a0_2 {
    public final ArrayList c = new ArrayList();
    public final ByteString a;
    public MediaType b = MultipartBody.MIXED;

    public a0_2() {
        String boundary = UUID.randomUUID().toString();
        this.a = ByteString.encodeUtf8(boundary);
    }
}
