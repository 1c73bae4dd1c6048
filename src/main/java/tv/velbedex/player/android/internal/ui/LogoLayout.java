package tv.velbedex.player.android.internal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;

import org.slf4j.LoggerFactory;

/**
 * Layout which contains and arranges logo images.  Whenever a child is added, child views must be
 * of {@link android.widget.ImageView} type.
 *
 */
public class LogoLayout extends RelativeLayout implements ViewGroup.OnHierarchyChangeListener {
	static {
		LoggerFactory.getLogger(LogoLayout.class);
	}

	/**
	 * Keyed by child view id, in insertion order. Children sharing an id, including views that
	 * have none, overwrite each other's entry.
	 */
	public final LinkedHashMap<Integer, LogoInfo> logos = new LinkedHashMap<>();

	public LogoLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		/* We register a hierarchy change listener in order to trace when a new child view added
		according that we have to collect some additional informations related to the given view. */
		if (!isInEditMode())
			setOnHierarchyChangeListener(this);
	}

	@Override
	public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Scale logos by the view's share of the screen area and anchor them to the top-right corner

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		final int screenWidth = metrics.widthPixels;
		final int screenHeight = metrics.heightPixels;

		final boolean isRotated = screenWidth < screenHeight;
		final float scaleWidth = (float)w / (isRotated ? screenHeight : screenWidth);
		final float scaleHeight = (float)h / (isRotated ? screenWidth : screenHeight);
		// Uniform scale from the view's share of the screen area. For example, a 960x540 view on a
		// 1920x1080 screen gives sqrt(0.25) = 0.5, so a 200x100 logo becomes 100x50.
		final float scale = (float)Math.sqrt((float)(w * h) / (screenWidth * screenHeight));

		// Only logos registered before this size change are scaled here. A logo added later keeps
		// zero size until the next size change.
		for (final LogoInfo i : logos.values()) {
			i.scaledWidth = (int)(scale * i.intrinsicWidth);
			i.scaledHeight = (int)(scale * i.intrinsicHeight);
			i.offsetX = w - (int)(scaleWidth * 0) - i.scaledWidth;
			i.offsetY = (int)(scaleHeight * 0);
		}
	}

	@Override
	public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		// Position each visible logo
		for (final LogoInfo i : logos.values()) {
			// GONE logos get no layout pass and keep their previous bounds.
			if (i.view.getVisibility() != GONE) {
				final int left = i.offsetX;
				final int top = i.offsetY;
				final int right = left + i.scaledWidth;
				final int bottom = top + i.scaledHeight;

				i.view.layout(left, top, right, bottom);
			}
		}
	}

	@Override
	public final void onChildViewAdded(final View parent, final View child) {
		if (!(parent == this))
			throw new IllegalArgumentException();
		if (!(child instanceof ImageView))
			throw new IllegalArgumentException();

		// Register the view
		final ImageView view = (ImageView)child;
		final LogoInfo info = new LogoInfo(view);

		logos.put(child.getId(), info);

		// Intrinsic size is read once, when the child is added. Without a drawable it stays zero,
		// so the logo is laid out with zero size.
		if (view.getDrawable() != null) {
			info.intrinsicWidth = view.getDrawable().getIntrinsicWidth();
			info.intrinsicHeight = view.getDrawable().getIntrinsicHeight();
		}
	}

	@Override
	public final void onChildViewRemoved(final View parent, final View child) {
		if (parent == this)
			logos.remove(child.getId());
	}

	public static final class LogoInfo {
		public final ImageView view;
		public int intrinsicWidth;
		public int intrinsicHeight;
		public int scaledWidth;
		public int scaledHeight;
		public int offsetX;
		public int offsetY;

		public LogoInfo(final ImageView v) {
			view = v;
		}
	}
}
