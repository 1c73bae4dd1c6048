// Stand-in for the Cast framework's internal service proxy (its base class keeps the parcel calls protected in
// the served play-services-cast 22.1.0): zza() starts a call's parcel, zzd() sends it one way.
package castservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class CastService {
    private final IBinder remote;
    private final String descriptor;

    public CastService(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel zza() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void zzd(int code, Parcel parcel) throws RemoteException {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
