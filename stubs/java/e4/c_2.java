/** Stand-in for the wall clock's factory. */
package e4;

public final class c_2 implements x3.b_2 {
    private final a_2 a = System::currentTimeMillis;

    public Object get() {
        return a;
    }
}
