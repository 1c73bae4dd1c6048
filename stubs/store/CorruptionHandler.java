// Stand-in for DataStore's CorruptionHandler (internal in datastore 1.1.7) as the shrunk build compiled it: a() gives the data to use in place of corrupt data.
package store;

public interface CorruptionHandler<T> {
    T a(CorruptionError exception);
}
