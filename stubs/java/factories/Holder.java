/** Base of the stand-in factories: keeps its providers, get() yields their values. */
package factories;

import providers.Provider;

public class Holder implements x3.b_2 {
    public final Provider[] a;

    public Holder(Provider... a) {
        this.a = a;
    }

    public Object[] v() {
        Object[] v = new Object[a.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = a[i].get();
        }
        return v;
    }

    public Object get() {
        return v();
    }
}
