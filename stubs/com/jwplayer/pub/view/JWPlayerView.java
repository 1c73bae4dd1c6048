// Stand-in for the JW Player SDK's public view (not served by any registry): the frame the player draws in.
// The embedded player core that getPlayer would build (player/setup/PlayerFactory) stays out of the build with
// the licence files it needs, so no player is attached to the view and getPlayer gives null.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;

public class JWPlayerView extends FrameLayout {
    private JWPlayer player;

    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JWPlayer getPlayer() {
        return player;
    }

    public JWPlayer getPlayer(LifecycleOwner owner) {
        return player;
    }
}
