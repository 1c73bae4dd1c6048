// JW Player SDK internal under the generated name the tree uses (not served): gives the media provider that is
// playing now (a), seen through the two calls the player's API makes on it.
package com.jwplayer.b.b;

import java.util.Locale;

public interface a_2 {
    Provider a();

    interface Provider {
        void setSubtitlesTrack(int track);

        void setLocale(Locale locale);
    }
}
