/*
 * Defines a protobuf lite enum of three numbered directions plus UNRECOGNIZED, whose stored -1 is
 * only a marker.
 */
package proto;

import com.google.protobuf.Internal;

public enum Direction implements Internal.EnumLite {
  DIRECTION_UNSPECIFIED(0),
  ASCENDING(1),
  DESCENDING(2),
  UNRECOGNIZED(-1);

  @Override
  public final int getNumber() {
    // Unknown values have no wire number, so asking for one fails instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  static {
    // The created map is not kept.
    new DirectionLiteMap();
  }

  public final int value;

  Direction(int value) {
    this.value = value;
  }
}
