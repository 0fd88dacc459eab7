/** Stand-in for the uptime clock's factory. */
package e4;

public final class e_2 implements x3.b_2 {
    private final a_2 a = android.os.SystemClock::elapsedRealtime;

    public Object get() {
        return a;
    }
}
