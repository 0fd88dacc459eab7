/** Stand-in for the transport runtime's component. */
package u3;

public abstract class m0_2 {
    public abstract c4.f_2 getEventStore();

    public abstract l0_2 getTransportRuntime();
}
