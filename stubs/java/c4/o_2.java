/** Stand-in for the event store's config factory. */
package c4;

public final class o_2 extends factories.Holder {
}
