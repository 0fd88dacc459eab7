/** Stand-in for a DI double check: calls its provider once and keeps the value. */
package x3;

import providers.Provider;

public final class a_2 implements z8.a_2 {
    private Provider p;
    private Object v;

    public static z8.a_2 b(Provider p) {
        a_2 d = new a_2();
        d.p = p;
        return d;
    }

    public synchronized Object get() {
        if (p != null) {
            v = p.get();
            p = null;
        }
        return v;
    }
}
