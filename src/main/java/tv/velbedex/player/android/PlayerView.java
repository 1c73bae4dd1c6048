/*
 * Inflates the player layout into this view, applies the user's default caption style and text
 * size to its subtitle view, and fixes the aspect ratio at 16:9.
 */
package tv.velbedex.player.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.dortedex.abc.R;

import ui.AspectRatioLayout;

public class PlayerView extends AspectRatioLayout {
	public PlayerView(final Context context, AttributeSet attrs) {
		super(context, attrs);

		((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.playersdk_playerview, this, true);

		// Must follow the inflate call, which attaches the layout's children here.
		final SubtitleView subtitleView = (SubtitleView)findViewById(R.id.playersdk_subtitle_view);
		subtitleView.setUserDefaultStyle();
		subtitleView.setUserDefaultTextSize();
		setAspectRatio(16d / 9d);
	}
}
