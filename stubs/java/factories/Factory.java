/** Stand-in for a DI factory: a provider. */
package factories;

public interface Factory extends providers.Provider {
}
