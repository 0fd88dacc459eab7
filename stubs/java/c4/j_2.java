/** Stand-in for the event store's name factory. */
package c4;

public final class j_2 extends factories.Holder {
}
