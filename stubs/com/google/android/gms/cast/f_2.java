// Stand-in for a Cast internal under its generated name (not in the served play-services-cast 22.1.0): the
// listener binder a device call hands to the Cast service.
package com.google.android.gms.cast;

import android.os.IInterface;

public interface f_2 extends IInterface {
}
