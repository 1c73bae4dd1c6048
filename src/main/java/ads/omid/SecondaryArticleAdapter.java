package ads.omid;

import java.util.ArrayList;

/**
 * The events (Runnables) that arrived before the ad session was ready, in arrival order; they run
 * once the loaded event has been sent.
 */
public final class SecondaryArticleAdapter {

    public final ArrayList pending = new ArrayList();

}
