// JW Player SDK internal under the generated name the tree uses (not served): gives the media provider that is
// playing now (a).
package com.jwplayer.b.b;

import com.longtailvideo.jwplayer.exoplayer.ProviderApi;

public interface a_2 {
    ProviderApi a();
}
