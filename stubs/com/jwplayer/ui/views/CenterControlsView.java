// Stand-in for the JW Player SDK's CenterControlsView (not served): the center controls (play/pause, seek, previous/next, cast, fullscreen, pip, title), built in code and bound to the CENTER_CONTROLS view model.
package com.jwplayer.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;
import com.dortedex.abc.R;

import java.util.HashMap;

import app.jwplayer.casting.CastState;
import app.jwplayer.menu.PlayerControlsViewModel;

public class CenterControlsView extends ConstraintLayout implements a_2 {
    public PlayerControlsViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public CastState castState;
    public final LinearLayout row;
    public final TextView headlineText, titleText, castStatusView;
    public final View centerOverlay, nextUpView, nextUpContainer, donutView, auxiliaryButton;
    public final TextView rewindButton, playButton, pauseButton, forwardButton, fullscreenButton, pipButton;
    public final ImageView previousItemButton, nextItemButton, castButton;
    public final View nextView, previousView;
    public final String castConnectingFormat = "Connecting to %s", castConnectedFormat = "Casting to %s", castDisconnectedFormat = "Disconnected from %s";
    public final String defaultCastDeviceName;
    public String castDeviceName;
    public final Runnable hideCastMessageRunnable = new CenterControlsHideTask(this);

    public CenterControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultCastDeviceName = castDeviceName = context.getString(R.string.jwplayer_cast_default_device_name);
        // The controls here are plain placeholder views built in code, unlike the SDK's view,
        // which inflates its controls from a layout resource.
        row = new LinearLayout(context);
        headlineText = text(context);
        titleText = text(context);
        castStatusView = text(context);
        centerOverlay = new View(context);
        nextUpView = new View(context);
        nextUpContainer = new View(context);
        donutView = new View(context);
        auxiliaryButton = new View(context);
        previousItemButton = image(context, 3);
        rewindButton = button(context, 0, "-10 s", Color.DKGRAY);
        playButton = button(context, 9, "Play", Color.rgb(0, 110, 40));
        pauseButton = button(context, 10, "Pause", Color.rgb(150, 80, 0));
        forwardButton = button(context, 1, "+10 s", Color.DKGRAY);
        nextItemButton = image(context, 2);
        fullscreenButton = button(context, 6, "Full", Color.DKGRAY);
        pipButton = button(context, 8, "PiP", Color.DKGRAY);
        castButton = image(context, 5);
        nextView = nextItemButton;
        previousView = previousItemButton;
        pauseButton.setVisibility(View.GONE);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
    }

    private TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(getResources().getColor(R.color.jw_labels_primary, null));
        view.setVisibility(View.GONE);
        row.addView(view);
        return view;
    }

    /** A control shown as an image: a plain placeholder that taps through CenterControlsClickListener with the given id. */
    private ImageView image(Context context, int controlId) {
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.bg_jw_no_image);
        view.setOnClickListener(new CenterControlsClickListener(this, controlId));
        row.addView(view, new LinearLayout.LayoutParams(96, 96));
        return view;
    }

    /** A control: a plain placeholder, one solid colour with its word, that taps through CenterControlsClickListener with the given id. */
    private TextView button(Context context, int controlId, String word, int colour) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new CenterControlsClickListener(this, controlId));
        row.addView(view, new LinearLayout.LayoutParams(160, 96));
        return view;
    }

    public final void applyVisibility(boolean enabled, boolean visible) {
        row.setVisibility(enabled && visible ? View.VISIBLE : View.GONE);
    }

    public final void updateCastView(int icon, int buttonVisibility, String text, int color, View.OnClickListener listener, int background, int visibility) {
        castButton.setImageResource(icon);
        castStatusView.setText(text);
        castStatusView.setTextColor(getResources().getColor(color, null));
        castStatusView.setOnClickListener(listener);
        castStatusView.setBackgroundResource(background);
        castStatusView.setVisibility(visibility);
    }

    private LiveData[] feeds() {
        return new LiveData[]{viewModel.isUiLayerVisible(), viewModel.itemDescription, viewModel.isDescriptionVisible, viewModel.itemTitle,
                viewModel.isTitleVisible, viewModel.isEnabled(), viewModel.isNextVisible, viewModel.isPrevVisible, viewModel.isPlaying,
                viewModel.pipButtonVisibility, viewModel.hasMultiplePlaylistItems, viewModel.isBuffering};
    }

    @Override
    public final void a(h_2 holder) {
        if (viewModel != null) {
            a();
        }
        viewModel = (PlayerControlsViewModel) ((HashMap) holder.b).get(UiGroup.CENTER_CONTROLS);
        lifecycleOwner = (LifecycleOwner) holder.e;
        int[] kinds = {0, 1, 2, 3, 4, 5, 6, 7, 8, 11, 13, 16};
        LiveData[] feeds = feeds();
        for (int i = 0; i < feeds.length; i++) {
            feeds[i].observe(lifecycleOwner, new CenterControlsObserver(this, kinds[i]));
        }
    }

    @Override
    public final void a() {
        if (viewModel != null) {
            for (LiveData feed : feeds()) {
                feed.removeObservers(lifecycleOwner);
            }
            viewModel = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return viewModel != null;
    }
}
