// Stand-in for the JW Player SDK's public view (not served by any registry): the frame the player draws in. On
// the first getPlayer it builds the embedded player core (player/setup/PlayerFactory) with the WebView its page
// runs in, the frame its ads draw in, the controls container and the SDK's default offline delegate, for the
// lifecycle owner given (or the Activity).
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.offline.DefaultOfflineDelegate;
import com.jwplayer.ui.views.ControlsContainerView;

import player.setup.PlayerFactory;

public class JWPlayerView extends FrameLayout {
    private JWPlayer player;
    private ControlsContainerView controlsContainer;

    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ControlsContainerView getControlsContainer() {
        if (controlsContainer == null) {
            controlsContainer = new ControlsContainerView(getContext());
        }
        return controlsContainer;
    }

    public JWPlayer getPlayer() {
        return getContext() instanceof LifecycleOwner ? getPlayer((LifecycleOwner) getContext()) : player;
    }

    public JWPlayer getPlayer(LifecycleOwner owner) {
        if (player == null) {
            WebView webView = new WebView(getContext());
            FrameLayout adContainer = new FrameLayout(getContext());
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(getControlsContainer(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            player = PlayerFactory.createPlayer(getContext(), owner, this, adContainer, webView,
                    new PlayerConfig.Builder().build(), null, new DefaultOfflineDelegate(getContext()));
        }
        return player;
    }
}
