/*
 * Represents a generic array type such as T[] or List<String>[] by its canonicalized component
 * type. Equality defers to Moshi's Types.equals, so it can match any other GenericArrayType
 * implementation.
 */
package app.json;

import com.squareup.moshi.Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {

    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = TypeUtil.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof GenericArrayType && Types.equals(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // Hashes only the component type, the one part that defines this type.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtil.typeToString(this.componentType) + "[]";
    }
}
