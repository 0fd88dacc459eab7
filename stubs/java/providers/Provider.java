/** Stand-in for a DI provider: yields an instance. */
package providers;

public interface Provider {
    Object get();
}
