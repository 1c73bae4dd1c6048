// Stand-in for an ExoPlayer HLS internal under its generated name: the bounded map behind the package-private
// FullSegmentEncryptionKeyCache of the served exoplayer-hls 2.19.1 (keeps the newest capacity - 1 keys).
package com.google.android.exoplayer2.source.hls;

import java.util.LinkedHashMap;
import java.util.Map;

public final class d_2 extends LinkedHashMap<Object, Object> {
    private final int maxSize;

    public d_2(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
        this.maxSize = capacity - 1;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
