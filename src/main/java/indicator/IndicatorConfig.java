/*
 * Holds indicator settings with their defaults. createAnimator reads them: when animatorOutResId
 * stays 0, it reuses animatorResId with a ReverseInterpolator instead of loading a separate
 * out-animator.
 */
package indicator;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.dortedex.abc.R;

public class IndicatorConfig {
  public int indicatorWidth = -1;
  public int indicatorHeight = -1;
  public int indicatorMargin = -1;
  public int animatorResId = R.animator.scale_with_alpha;
  public int animatorOutResId = 0;
  public int backgroundResId = R.drawable.white_radius;

  public int indicatorCount;
  public int orientation = LinearLayout.HORIZONTAL;
  public int gravity = Gravity.CENTER;

}
