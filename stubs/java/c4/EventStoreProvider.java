/** Stand-in for the event store's factory. */
package c4;

import javax.inject.Provider;

public final class EventStoreProvider extends factories.Holder {
    public EventStoreProvider(Provider... providers) {
        super(providers);
    }

    public Object get() {
        return new EventStore(values());
    }
}
