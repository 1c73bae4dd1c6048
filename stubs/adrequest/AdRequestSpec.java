// Stand-in for the Mobile Ads request built from an AdRequestBuilder (internal, not served under this name).
package adrequest;

public class AdRequestSpec {
    public final String requestAgent;

    public AdRequestSpec(AdRequestBuilder builder) {
        this.requestAgent = builder.config.requestAgent;
    }
}
