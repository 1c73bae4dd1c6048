// Stand-in for Realm (its native core does not load on the JVM): the base of stored objects.
package io.realm;

public abstract class RealmObject {
    public boolean isValid() {
        return true;
    }
}
