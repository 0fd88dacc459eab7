/** Stand-in for the transport runtime's executor factory. */
package u3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z_2 implements x3.b_2 {
    public static final z_2 a = new z_2();
    private final Executor e = Executors.newSingleThreadExecutor();

    public Object get() {
        return e;
    }
}
