/*
 * Holds the name TextView of a cast device row so recycled rows skip the lookup.
 */
package ui;

import android.widget.TextView;

public final class CastDeviceHolder {
  public TextView deviceName;
}
