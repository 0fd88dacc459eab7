package u3;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportComponentTest {
    @Test
    public void componentKeepsOneRuntimeBuiltFromItsParts() {
        t_2 component = new t_2(RuntimeEnvironment.getApplication(), new r_2());
        l0_2 runtime = component.getTransportRuntime();
        c4.f_2 store = component.getEventStore();
        assertSame(runtime, component.getTransportRuntime());
        assertSame(store, component.getEventStore());
        assertSame(e4.b_2.a.get(), runtime.a);
        assertSame(e4.d_2.a.get(), runtime.b);
        assertSame(store, runtime.c.a[3]);
        assertSame(store, runtime.d.a[2]);
        assertSame(store, runtime.e.a[1]);
    }

    @Test
    public void runtimeFactoryMakesNewRuntimeEachCall() {
        t_2 component = new t_2(RuntimeEnvironment.getApplication(), new r_2());
        n0_2 factory = new n0_2(e4.b_2.a, e4.d_2.a, component.j, component.k,
                new b4.s_2(component.a, component.h, component.i, component.h));
        assertNotSame(factory.get(), factory.get());
    }
}
