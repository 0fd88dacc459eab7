/** Stand-in for the uploader's factory. */
package b4;

import javax.inject.Provider;

public final class UploaderProvider extends factories.Holder {
    public UploaderProvider(Provider... providers) {
        super(providers);
    }

    public Object get() {
        return new Uploader(values());
    }
}
