/*
 * Immutable ParameterizedType for building types such as Map<String, Integer> at runtime. The
 * constructor checks the owner against the raw class, canonicalizes the owner, the raw type and
 * each argument through TypeUtil, and keeps its own copy of the arguments. Equality defers to
 * Moshi's Types.equals, hashCode combines the arguments, raw type and owner, and toString renders
 * the generic form.
 */
package app.json;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

public final class ParameterizedTypeImpl implements ParameterizedType {

    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // Owners are checked only for Class raw types. A nested class needs an owner that Types.getRawType
        // maps to its enclosing class, and a top-level class must have none.
        if (rawType instanceof Class) {
            // Null for a top-level class. For Map.Entry it is Map, so an owner of Map<K, V> passes
            // because its raw type is Map.
            Class enclosingClass = ((Class) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || Types.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }

        this.ownerType = ownerType == null ? null : TypeUtil.canonicalize(ownerType);
        this.rawType = TypeUtil.canonicalize(rawType);
        // Cloned so that later writes to the caller's varargs array cannot change this type. The
        // getter clones again for the same reason.
        this.typeArguments = (Type[]) typeArguments.clone();

        for (int i = 0; i < this.typeArguments.length; i++) {
            // null check
            typeArguments[i].getClass();
            TypeUtil.checkType(typeArguments[i]);
            this.typeArguments[i] = TypeUtil.canonicalize(this.typeArguments[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ParameterizedType && Types.equals(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Set set = TypeUtil.SHARED_SET;
        Type type = this.ownerType;
        // A null owner adds 0, so a top-level type hashes from its arguments and raw type alone.
        return (type != null ? type.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        // Reserves about 30 characters per type name. For example, two arguments reserve 90.
        StringBuilder stringBuilder = new StringBuilder((this.typeArguments.length + 1) * 30);
        stringBuilder.append(TypeUtil.typeToString(this.rawType));
        if (this.typeArguments.length == 0) {
            return stringBuilder.toString();
        }
        stringBuilder.append("<").append(TypeUtil.typeToString(this.typeArguments[0]));
        for (int i = 1; i < this.typeArguments.length; i++) {
            stringBuilder.append(", ").append(TypeUtil.typeToString(this.typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
