/*
 * Passes a binder and a string straight to its superclass constructor and adds nothing else.
 */
package app.flags;

import android.os.IBinder;

import com.google.android.gms.flags.zze;
import com.google.android.gms.internal.flags.zza;

public final class FlagsClient extends zza implements zze {

    public FlagsClient(IBinder iBinder, String str) {
        super(iBinder, str);
    }

}
