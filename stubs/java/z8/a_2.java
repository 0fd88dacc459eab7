/** Stand-in for a DI provider (same as providers.Provider). */
package z8;

public interface a_2 extends providers.Provider {
}
