// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the creative type.
package com.iab.omid.library.jwplayer.a;

public enum f_2 {
    VIDEO, DEFINED_BY_JAVASCRIPT
}
