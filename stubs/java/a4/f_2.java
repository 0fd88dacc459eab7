/** Stand-in for the scheduler's config factory. */
package a4;

public final class f_2 extends factories.Holder {
    public f_2(providers.Provider... a) {
        super(a);
    }
}
