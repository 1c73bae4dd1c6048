/*
 * Immutable WildcardType with exactly one upper bound and at most one lower bound, matching Java's
 * ?, ? extends T and ? super T. The constructor rejects any other shape with
 * IllegalArgumentException and canonicalizes the bound it keeps. The getters build fresh bound
 * arrays, and equality defers to Moshi's Types.equals.
 */
package app.json;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {

    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // More than one lower bound, or any number of upper bounds other than one, is rejected.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        } else if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        } else if (lowerBounds.length == 1) {
            // null check
            lowerBounds[0].getClass();
            TypeUtil.checkType(lowerBounds[0]);
            // A lower-bounded wildcard is accepted only with Object as its upper bound, as in ?
            // super Integer.
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            } else {
                this.lowerBound = TypeUtil.canonicalize(lowerBounds[0]);
                this.upperBound = Object.class;
            }
        } else {
            // null check
            upperBounds[0].getClass();
            TypeUtil.checkType(upperBounds[0]);
            // A missing lower bound is stored as null, and getLowerBounds turns that into the
            // shared empty array.
            this.lowerBound = null;
            this.upperBound = TypeUtil.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WildcardType && Types.equals(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        return type != null ? new Type[]{type} : TypeUtil.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // Adding 31 to each part, with 1 standing in for a missing lower bound, means that ?
        // hashes as 1 ^ (Object.class.hashCode() + 31).
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        if (this.lowerBound != null) {
            return "? super " + TypeUtil.typeToString(this.lowerBound);
        } else {
            Type type = this.upperBound;
            if (type == Object.class) {
                return "?";
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("? extends ");
                stringBuilder.append(TypeUtil.typeToString(type));
                return stringBuilder.toString();
            }
        }
    }
}
