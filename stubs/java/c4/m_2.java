/** Stand-in for the event store's schema factory. */
package c4;

public final class m_2 extends factories.Holder {
}
