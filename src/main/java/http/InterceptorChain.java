package http;

import java.util.ArrayList;

/** The interceptors that the player's page loader asks, in order, for each request of the page. */
public final class InterceptorChain {
    public final ArrayList interceptors = new ArrayList();
}
