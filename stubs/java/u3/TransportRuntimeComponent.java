/** Stand-in for the transport runtime's component. */
package u3;

public abstract class TransportRuntimeComponent {
    public abstract c4.EventStore getEventStore();

    public abstract TransportRuntime getTransportRuntime();
}
