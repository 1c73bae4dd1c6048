// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): a verification script resource.
package com.iab.omid.library.jwplayer.a;

import java.net.URL;

public final class n_2 {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String parameters;

    public n_2(String vendorKey, URL resourceUrl, String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }
}
