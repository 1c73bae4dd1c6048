package app.json;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * The Moshi type helpers that the type implementations here call: Moshi's own Util where it is
 * public, its package-private name and primitive checks written out.
 */
final class TypeUtil {
    static final Type[] EMPTY_TYPE_ARRAY = Util.EMPTY_TYPE_ARRAY;
    static final Set<Annotation> SHARED_SET = Util.NO_ANNOTATIONS;

    private TypeUtil() {
    }

    static Type canonicalize(Type type) {
        return Util.canonicalize(type);
    }

    static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    static void checkType(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Unexpected primitive " + type + ". Use the boxed type.");
        }
    }
}
