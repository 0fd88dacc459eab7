/** Stand-in for the event store's helper factory. */
package c4;

public final class k_2 extends factories.Holder {
    public k_2(providers.Provider... a) {
        super(a);
    }
}
