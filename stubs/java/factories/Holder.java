/** Base of the stand-in factories: keeps its providers, get() yields their values. */
package factories;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public class Holder implements Factory {
    public final Provider[] providers;

    public Holder(Provider... providers) {
        this.providers = providers;
    }

    public Object[] values() {
        Object[] values = new Object[providers.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = providers[i].get();
        }
        return values;
    }

    public Object get() {
        return values();
    }
}
