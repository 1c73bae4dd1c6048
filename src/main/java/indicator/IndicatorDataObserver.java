/*
 * An adapter data observer that keeps a CircleIndicator2's dot count in step with its item count.
 * Each of the three callbacks runs observerAction. c() also calls a(), so it runs the action
 * twice.
 */
package indicator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.relex.circleindicator.CircleIndicator2;

public final class IndicatorDataObserver extends RecyclerView.d_2 {
  public final CircleIndicator2 indicator;

  public IndicatorDataObserver(CircleIndicator2 indicator) {
    this.indicator = indicator;
  }

  @Override
  public void c() {
    observerAction();
    a();
  }

  @Override
  public void a() {
    observerAction();
  }

  @Override
  public void b() {
    observerAction();
  }

  private void observerAction() {
    final CircleIndicator2 indicator2 = indicator;
    if (indicator2.l == null) {
      return;
    }

    int itemCount = indicator2.l.getAdapter() != null
            ? indicator2.l.getAdapter().getItemCount()
            : 0;
    // When the dot count already equals the item count, the action returns early and the dots are
    // left untouched.
    if (itemCount == indicator2.getChildCount()) {
      return;
    }

    // currentPosition is reset before the rebuild. If the old position still fits, it becomes the
    // adapter position of the view found through m, or -1 if none is found. Otherwise it becomes
    // -1; for example, 5 items with an old position of 6 gives -1.
    int currentItem = -1;
    if (indicator2.currentPosition < itemCount) {
      RecyclerView.LayoutManager lm = indicator2.l.getLayoutManager();
      View snapView = lm != null ? indicator2.m.e(lm) : null;
      if (snapView != null) {
        currentItem = RecyclerView.LayoutManager.N(snapView);
      }
      indicator2.currentPosition = currentItem;
    } else {
      indicator2.currentPosition = -1;
    }

    // The count and the selected position are read again and passed to updateIndicators. That call
    // rebuilds the dots and overwrites currentPosition, so a -1 here leaves every dot unselected.
    itemCount = indicator2.l.getAdapter() != null
            ? indicator2.l.getAdapter().getItemCount()
            : 0;

    currentItem = -1;
    RecyclerView.LayoutManager lm = indicator2.l.getLayoutManager();
    View snapView = lm != null ? indicator2.m.e(lm) : null;
    if (snapView != null) {
      currentItem = RecyclerView.LayoutManager.N(snapView);
    }

    indicator2.updateIndicators(itemCount, currentItem);
  }
}
