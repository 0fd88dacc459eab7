/** Stand-in for the work initializer's factory. */
package b4;

import javax.inject.Provider;

public final class WorkInitializerProvider extends factories.Holder {
    public WorkInitializerProvider(Provider... providers) {
        super(providers);
    }

    public Object get() {
        return new WorkInitializer(values());
    }
}
