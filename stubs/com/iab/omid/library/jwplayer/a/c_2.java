// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the ad session's configuration.
package com.iab.omid.library.jwplayer.a;

public final class c_2 {
    public final f_2 creativeType;
    public final i_2 impressionType;
    public final k_2 impressionOwner;
    /** The owner of media events. */
    public final k_2 b;

    public c_2(f_2 creativeType, i_2 impressionType, k_2 impressionOwner, k_2 mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.b = mediaEventsOwner;
    }
}
