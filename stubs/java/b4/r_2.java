/** Stand-in for the work initializer: holds the values it was made from. */
package b4;

public final class r_2 {
    public final Object[] a;

    public r_2(Object[] a) {
        this.a = a;
    }
}
