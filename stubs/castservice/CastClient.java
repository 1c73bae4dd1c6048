// Stand-in for the Cast framework's internal client (not public in the served play-services-cast 22.1.0): the
// client whose service the device calls go to.
package castservice;

import com.google.android.gms.common.internal.c_2;

public class CastClient extends c_2 {
    private final CastService service;

    public CastClient(CastService service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
