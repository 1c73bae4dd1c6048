// Stand-in for Firebase Auth's PhoneMultiFactorInfo (Firebase Auth is not served).
package auth;

public class PhoneFactorInfo extends FactorInfo {
    public final String phoneNumber;

    public PhoneFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }
}
