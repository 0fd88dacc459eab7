/** Stand-in for the work initializer's factory. */
package b4;

public final class s_2 extends factories.Holder {
    public s_2(providers.Provider... a) {
        super(a);
    }

    public Object get() {
        return new r_2(v());
    }
}
