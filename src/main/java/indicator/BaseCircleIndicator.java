/*
 * A LinearLayout base for a row or column of dot views, with one child per item and at most one
 * dot marked selected. updateIndicators resizes the child list to a count, styles every dot by
 * whether it is the selected one, and stores currentPosition. Scroll and data listeners read that
 * field and the four animator fields. The base never assigns the animators, so the two immediate
 * ones must be set before the first update, which dereferences them straight away.
 */
package indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;


public abstract class BaseCircleIndicator extends LinearLayout {

  public int indicatorWidth;
  public int indicatorHeight;
  public int indicatorMargin;
  public int indicatorBackgroundResId;
  public int indicatorUnselectedBackgroundResId;

  public Animator indicatorAnimatorOut;
  public Animator indicatorAnimatorIn;
  public Animator indicatorImmediateAnimatorOut;
  public Animator indicatorImmediateAnimatorIn;

  public int currentPosition;

  public IndicatorCreatedListener indicatorCreatedListener;

  public BaseCircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Builds the out-animator. With no separate out resource (0), it loads animatorResId and plays
   * it backwards through ReverseInterpolator; otherwise it loads animatorOutResId unchanged. Each
   * call inflates a new Animator.
   */
  public final Animator createAnimator(IndicatorConfig config) {
    if (config.animatorOutResId == 0) {
      Animator animator = AnimatorInflater.loadAnimator(getContext(), config.animatorResId);
      animator.setInterpolator(new ReverseInterpolator());
      return animator;
    } else {
      return AnimatorInflater.loadAnimator(getContext(), config.animatorOutResId);
    }
  }

  /**
   * Update the indicator to support dynamic change of indicator count.
   *
   * @param count number of indicators.
   * @param position selected index.
   */
  public final void updateIndicators(int count, int position) {
    // A still-running immediate animation is finished and stopped first, so the loop below can
    // retarget these shared animators without leaving a dot half-animated.
    if (indicatorImmediateAnimatorIn.isRunning()) {
      indicatorImmediateAnimatorIn.end();
      indicatorImmediateAnimatorIn.cancel();
    }
    if (indicatorImmediateAnimatorOut.isRunning()) {
      indicatorImmediateAnimatorOut.end();
      indicatorImmediateAnimatorOut.cancel();
    }

    int childCount = getChildCount();
    // Children are trimmed from the end or appended at the end, so existing dots keep their
    // indexes. For example, 5 children and a count of 3 removes children 3 and 4.
    if (count < childCount) {
      removeViews(count, childCount - count);
    } else if (count > childCount) {
      int addCount = count - childCount;
      int currentItem = getOrientation();
      for (int i = 0; i < addCount; i++) {
        View indicator = new View(getContext());
        LayoutParams params = generateDefaultLayoutParams();
        params.width = indicatorWidth;
        params.height = indicatorHeight;
        // Margins go on both sides along the layout axis, so neighbouring dots sit 2 ×
        // indicatorMargin apart.
        if (currentItem == HORIZONTAL) {
          params.rightMargin = indicatorMargin;
          params.leftMargin = indicatorMargin;
        } else {
          params.bottomMargin = indicatorMargin;
          params.topMargin = indicatorMargin;
        }
        addView(indicator, params);
      }
    }

    // Start followed by end applies each animation at once. As on a scroll, the selected dot gets
    // the out-animator and the others the in-animator. A position outside 0..count-1 leaves every
    // dot unselected.
    for (int i = 0; i < count; i++) {
      View indicator = getChildAt(i);
      if (position == i) {
        indicator.setBackgroundResource(indicatorBackgroundResId);
        indicatorImmediateAnimatorOut.setTarget(indicator);
        indicatorImmediateAnimatorOut.start();
        indicatorImmediateAnimatorOut.end();
      } else {
        indicator.setBackgroundResource(indicatorUnselectedBackgroundResId);
        indicatorImmediateAnimatorIn.setTarget(indicator);
        indicatorImmediateAnimatorIn.start();
        indicatorImmediateAnimatorIn.end();
      }

      // The listener fires for every dot on each update, including dots that already existed.
      if (indicatorCreatedListener != null) {
        indicatorCreatedListener.onIndicatorCreated(indicator, i);
      }
    }

    currentPosition = position;
  }
}
