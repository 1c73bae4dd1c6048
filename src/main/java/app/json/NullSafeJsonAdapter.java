package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.p_2;
import com.squareup.moshi.u_2;

/**
 * The delegate never sees a JSON null on read or a null value on write. Both are handled here.
 */
public final class NullSafeJsonAdapter extends JsonAdapter {

    public final JsonAdapter delegate;

    public NullSafeJsonAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object a(p_2 reader) {
        // 9 is the null token
        if (reader.o() == 9) {
            reader.m();
            return null;
        } else {
            return this.delegate.a(reader);
        }
    }

    @Override
    public final void e(u_2 writer, Object value) {
        if (value == null) {
            writer.j();
        } else {
            this.delegate.e(writer, value);
        }
    }

    @Override
    public final String toString() {
        // For example, a delegate printing "X" shows as "X.nullSafe()".
        return this.delegate + ".nullSafe()";
    }
}
