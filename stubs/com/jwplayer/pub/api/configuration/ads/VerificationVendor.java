// Stand-in for the JW Player SDK's public API (not served by any registry): an ad verification vendor.
package com.jwplayer.pub.api.configuration.ads;

import java.util.List;

public class VerificationVendor {
    private final String vendor;
    private final String scriptUrl;
    private final List<String> notExecutedTrackers;
    private final String verificationParameters;

    public VerificationVendor(String vendor, String scriptUrl, List<String> notExecutedTrackers, String verificationParameters) {
        this.vendor = vendor;
        this.scriptUrl = scriptUrl;
        this.notExecutedTrackers = notExecutedTrackers;
        this.verificationParameters = verificationParameters;
    }

    public String getVendorName() {
        return vendor;
    }

    public String getJsResource() {
        return scriptUrl;
    }

    public List<String> getVerificationNotExecutedTrackers() {
        return notExecutedTrackers;
    }

    public String getVerificationParameters() {
        return verificationParameters;
    }
}
