// Stand-in for the FIDO2 service interface (FIDO is not served): zzc() asks for a credential; with no service here it fails the task.
package com.google.android.gms.internal.fido;

import credentials.CredentialOptions;
import fido.TaskCallback;

public class zzs {
    public void zzc(TaskCallback callback, CredentialOptions options) {
        callback.onFailure(new UnsupportedOperationException("FIDO2 is not available"));
    }
}
