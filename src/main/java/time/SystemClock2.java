/*
 * Supplies the current wall-clock time through the Firebase installations Clock interface, using
 * one lazily created shared instance.
 */
package time;

import com.google.firebase.installations.time.Clock;

public class SystemClock2 implements Clock {

  /**
   * Stays null until the first getInstance call creates it.
   */
  public static SystemClock2 INSTANCE;

  private SystemClock2() {}

  public static SystemClock2 getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new SystemClock2();
    }
    return INSTANCE;
  }

  /** Returns current system wallclock in milliseconds. */
  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
