/** Stand-in for the holder of the event store's name factory. */
package c4;

public final class i_2 {
    public static final j_2 a = new j_2();
}
