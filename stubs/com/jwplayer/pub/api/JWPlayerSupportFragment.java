// Stand-in for the JW Player SDK's public API (not served by any registry): the player fragment, with the
// generated accessor the tree calls to hand its player to an initialization listener (it holds no player).
package com.jwplayer.pub.api;

import androidx.fragment.app.Fragment;

public class JWPlayerSupportFragment extends Fragment {

    public static void o(JWPlayerSupportFragment fragment, JWPlayer.PlayerInitializationListener listener) {
    }
}
