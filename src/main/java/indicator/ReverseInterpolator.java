/*
 * Maps progress t to |1 − t|, so an animation runs backwards: 0 gives 1 and 1 gives 0.
 */
package indicator;

import android.view.animation.Interpolator;

public class ReverseInterpolator implements Interpolator {

  @Override
  public final float getInterpolation(final float value) {
    return Math.abs(1.0f - value);
  }
}
