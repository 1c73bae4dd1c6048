// Stand-in for Firebase Auth's MultiFactorInfo (Firebase Auth is not served): uid, display name and enrollment time.
package auth;

public abstract class FactorInfo {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;

    protected FactorInfo(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }
}
