/** Stand-in for the event store's database factory. */
package c4;

public final class b0_2 extends factories.Holder {
    public b0_2(providers.Provider... a) {
        super(a);
    }
}
