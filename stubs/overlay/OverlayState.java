// Stand-in for the Mobile Ads overlay state (internal, not served): the last overlay id, the pending request and
// whether an overlay is shown, plus the callbacks dispatched to the ad's web view.
package overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverlayState {
    public String lastId;
    public Object pending;
    public boolean active;

    /** Callbacks sent, each its name and parameters. */
    public final List<Object[]> dispatched = new ArrayList<>();

    public synchronized void dispatch(String callback, Map<String, ?> params) {
        dispatched.add(new Object[] {callback, params});
    }
}
