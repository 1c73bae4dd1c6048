/*
 * A scroll listener that moves a CircleIndicator2's selected dot as the list scrolls. On each
 * callback it finds the adapter position of the view obtained through m. If that position differs
 * from currentPosition, the old dot gets the unselected background and the in-animator, and the
 * new dot gets the selected background and the out-animator. The new position is then stored.
 */
package indicator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.relex.circleindicator.CircleIndicator2;

public final class IndicatorScrollListener extends RecyclerView.OnScrollListener {
  public final CircleIndicator2 indicator;

  public IndicatorScrollListener(CircleIndicator2 indicator) {
    this.indicator = indicator;
  }

  @Override
  public final void onScrolled(
          final RecyclerView recyclerView,
          final int dx,
          final int dy
  ) {
    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
    View snapView = lm != null ? indicator.m.e(lm) : null;
    int position = -1;
    if (snapView != null) {
      position = RecyclerView.LayoutManager.N(snapView);
    }
    // Work is skipped when the position is -1 (no layout manager or no view found) or unchanged.
    // This way, scrolling within one item starts no animation.
    if (position == -1 || indicator.currentPosition == position) {
      return;
    }

    if (indicator.indicatorAnimatorIn.isRunning()) {
      indicator.indicatorAnimatorIn.end();
      indicator.indicatorAnimatorIn.cancel();
    }
    if (indicator.indicatorAnimatorOut.isRunning()) {
      indicator.indicatorAnimatorOut.end();
      indicator.indicatorAnimatorOut.cancel();
    }

    View currentIndicator;
    // There is no old dot to restore when currentPosition is -1, or when it lies past the last
    // child after the dots shrank, since getChildAt returns null out of range.
    if (indicator.currentPosition >= 0 &&
      (currentIndicator = indicator.getChildAt(
            indicator.currentPosition)) != null) {
      currentIndicator.setBackgroundResource(
              indicator.indicatorUnselectedBackgroundResId
      );
      indicator.indicatorAnimatorIn.setTarget(currentIndicator);
      indicator.indicatorAnimatorIn.start();
    }

    View selectedIndicator = indicator.getChildAt(position);
    if (selectedIndicator != null) {
      selectedIndicator.setBackgroundResource(
              indicator.indicatorBackgroundResId
      );
      indicator.indicatorAnimatorOut.setTarget(selectedIndicator);
      indicator.indicatorAnimatorOut.start();
    }
    indicator.currentPosition = position;
  }

}
