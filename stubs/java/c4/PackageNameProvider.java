/** Stand-in for the event store's package name factory. */
package c4;

import javax.inject.Provider;

public final class PackageNameProvider extends factories.Holder {
    public PackageNameProvider(Provider... providers) {
        super(providers);
    }
}
