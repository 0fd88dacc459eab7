/** Stand-in for the holder of the event store's schema factory. */
package c4;

public final class l_2 {
    public static final m_2 a = new m_2();
}
