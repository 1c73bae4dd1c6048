// Stand-in for Firebase Auth's TotpMultiFactorInfo (Firebase Auth is not served).
package auth;

public class TotpFactorInfo extends FactorInfo {
    public final Object totpInfo;

    public TotpFactorInfo(String displayName, long enrollmentTimestamp, String uid, Object totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }
}
