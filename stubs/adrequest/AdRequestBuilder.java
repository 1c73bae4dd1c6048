// Stand-in for the Mobile Ads request builder (internal, not served under this name): config holds the request agent.
package adrequest;

public class AdRequestBuilder {
    public final Config config = new Config();

    public static class Config {
        public String requestAgent;
    }
}
