/** Stand-in for the event store's factory. */
package c4;

public final class x_2 extends factories.Holder {
    public x_2(providers.Provider... a) {
        super(a);
    }

    public Object get() {
        return new f_2(v());
    }
}
