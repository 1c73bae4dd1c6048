// Stand-in for a Play services client event (library internal, not served under this name): its type and time.
package events;

public interface ClientEvent {
    int eventType();

    long eventTimestamp();
}
