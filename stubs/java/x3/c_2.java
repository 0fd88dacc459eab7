/** Stand-in for a DI instance factory: yields one given value. */
package x3;

public final class c_2 implements b_2 {
    private final Object v;

    private c_2(Object v) {
        this.v = v;
    }

    public static c_2 a(Object v) {
        return new c_2(v);
    }

    public Object get() {
        return v;
    }
}
