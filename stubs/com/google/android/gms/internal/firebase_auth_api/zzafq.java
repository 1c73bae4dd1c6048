// Stand-in for Firebase Auth's MFA enrollment record (Firebase Auth is not served): uid zza, TOTP info zzb, enrollment time zzc, display name zzd, phone zze.
package com.google.android.gms.internal.firebase_auth_api;

public class zzafq {
    private final String uid;
    private final Object totpInfo;
    private final long enrolledAt;
    private final String displayName;
    private final String phoneInfo;

    public zzafq(String uid, Object totpInfo, long enrolledAt, String displayName, String phoneInfo) {
        this.uid = uid;
        this.totpInfo = totpInfo;
        this.enrolledAt = enrolledAt;
        this.displayName = displayName;
        this.phoneInfo = phoneInfo;
    }

    public String zza() {
        return uid;
    }

    public Object zzb() {
        return totpInfo;
    }

    public long zzc() {
        return enrolledAt;
    }

    public String zzd() {
        return displayName;
    }

    public String zze() {
        return phoneInfo;
    }
}
