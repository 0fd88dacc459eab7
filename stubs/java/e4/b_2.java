/** Stand-in for the wall clock's factory holder. */
package e4;

public final class b_2 {
    public static final c_2 a = new c_2();
}
