/** Stand-in for the uploader's factory. */
package b4;

public final class q_2 extends factories.Holder {
    public q_2(providers.Provider... a) {
        super(a);
    }

    public Object get() {
        return new p_2(v());
    }
}
