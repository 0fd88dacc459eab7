/** Stand-in for okio's AsyncTimeout: a timeout the watchdog fires. */
package u9;

public class g_2 extends m0_2 {
    public static final c_2 Companion = new c_2();
    static g_2 head;
    g_2 next;
    long at;

    public static g_2 access$getHead$cp() {
        return head;
    }

    public static void access$setHead$cp(g_2 h) {
        head = h;
    }

    protected void timedOut() {
    }

    public final void enter(long timeoutNanos) {
        Companion.enter(this, timeoutNanos);
    }

    public final boolean exit() {
        return Companion.exit(this);
    }
}
