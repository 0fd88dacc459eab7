/** Stand-in for the scheduler's work scheduler factory. */
package a4;

import javax.inject.Provider;

public final class WorkSchedulerProvider extends factories.Holder {
    public WorkSchedulerProvider(Provider... providers) {
        super(providers);
    }
}
