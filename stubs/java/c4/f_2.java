/** Stand-in for the event store: holds the values it was made from. */
package c4;

public final class f_2 {
    public final Object[] a;

    public f_2(Object[] a) {
        this.a = a;
    }
}
