// Stand-in for the Cast SDK's null-safe equality helper (internal to play-services-cast).
package castclient;

public final class CastHelpers {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
