/** Stand-in for the uploader: holds the values it was made from. */
package b4;

public final class p_2 {
    public final Object[] a;

    public p_2(Object[] a) {
        this.a = a;
    }
}
