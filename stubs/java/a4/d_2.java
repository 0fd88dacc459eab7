/** Stand-in for the scheduler's factory. */
package a4;

public final class d_2 extends factories.Holder {
    public d_2(providers.Provider... a) {
        super(a);
    }

    public Object get() {
        return new e_2(v());
    }
}
