// Stand-in for the JW Player SDK's public API (not served by any registry): an ad break of a VMAP schedule.
package com.jwplayer.pub.api.media.ads;

public class VmapAdBreak {
    private final String type;
    private final String offset;
    private final VmapInfo vmapInfo;

    public VmapAdBreak(String type, String offset, VmapInfo vmapInfo) {
        this.type = type;
        this.offset = offset;
        this.vmapInfo = vmapInfo;
    }
}
