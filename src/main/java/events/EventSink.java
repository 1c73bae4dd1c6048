/*
 * Declares an empty final class that implements the Firebase EventHandler interface and adds no
 * members.
 */
package events;

import com.google.firebase.events.EventHandler;

public final class EventSink implements EventHandler {
}
