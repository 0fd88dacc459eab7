/** Stand-in for the uptime clock's factory holder. */
package e4;

public final class d_2 {
    public static final e_2 a = new e_2();
}
