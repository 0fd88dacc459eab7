/** Stand-in for the scheduler's job factory. */
package a4;

public final class g_2 extends factories.Holder {
    public g_2(providers.Provider... a) {
        super(a);
    }
}
