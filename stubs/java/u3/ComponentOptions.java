/** Stand-in for the transport component's options. */
package u3;

public final class ComponentOptions {
}
