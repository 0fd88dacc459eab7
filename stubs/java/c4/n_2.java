/** Stand-in for the holder of the event store's config factory. */
package c4;

public final class n_2 {
    public static final o_2 a = new o_2();
}
