/** Stand-in for the scheduler's factory. */
package a4;

import javax.inject.Provider;

public final class SchedulerProvider extends factories.Holder {
    public SchedulerProvider(Provider... providers) {
        super(providers);
    }

    public Object get() {
        return new Scheduler(values());
    }
}
