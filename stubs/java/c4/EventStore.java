/** Stand-in for the event store: holds the values it was made from. */
package c4;

public final class EventStore {
    public final Object[] values;

    public EventStore(Object[] values) {
        this.values = values;
    }
}
