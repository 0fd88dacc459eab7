/** Stand-in for a DI factory (same as factories.Factory). */
package x3;

public interface b_2 extends factories.Factory, z8.a_2 {
}
