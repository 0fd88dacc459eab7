/** Stand-in for the scheduler: holds the values it was made from. */
package a4;

public final class e_2 {
    public final Object[] a;

    public e_2(Object[] a) {
        this.a = a;
    }
}
