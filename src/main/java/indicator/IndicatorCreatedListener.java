package indicator;

import android.view.View;

/**
 * Told of each dot as updateIndicators styles it.
 */
public interface IndicatorCreatedListener {
  void onIndicatorCreated(View view, int position);
}
