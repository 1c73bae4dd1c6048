// Stand-in for Play services' GmsClient under its generated name (not in the served play-services-basement): a
// connected client and the remote service it is bound to.
package com.google.android.gms.common.internal;

public abstract class c_2 {
    public abstract Object getService();
}
