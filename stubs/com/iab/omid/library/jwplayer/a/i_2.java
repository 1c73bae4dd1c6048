// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the impression type.
package com.iab.omid.library.jwplayer.a;

public enum i_2 {
    VIEWABLE, DEFINED_BY_JAVASCRIPT
}
