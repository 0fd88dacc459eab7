/** Stand-in for the transport runtime's clock. */
package e4;

public interface a_2 extends clock.Clock {
}
