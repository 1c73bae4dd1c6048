/*
 * Looks up Direction constants by protobuf number with a linear scan, skipping UNRECOGNIZED so
 * that -1 yields null like any unknown number.
 */
package proto;

import com.google.protobuf.Internal;

public class DirectionLiteMap implements Internal.EnumLiteMap {
    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        for (Direction direction : Direction.values()) {
            if (direction != Direction.UNRECOGNIZED && direction.value == number) {
                return direction;
            }
        }
        return null;
    }
}
