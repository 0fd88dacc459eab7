/*
 * Checks the transport component's wiring. The component keeps one runtime and one event store for
 * its lifetime, builds the runtime from wall-time and uptime clocks, and passes that same store
 * into the scheduler, uploader and work initializer. The second test builds a runtime provider by
 * hand from the component's own providers. It shows that, unlike the component's getter, this bare
 * provider makes a new runtime on every get().
 */
package u3;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportComponentTest {
    @Test
    public void componentKeepsOneRuntimeBuiltFromItsParts() {
        DaggerTransportRuntimeComponent component =
                new DaggerTransportRuntimeComponent(RuntimeEnvironment.getApplication(), new ComponentOptions());
        TransportRuntime runtime = component.getTransportRuntime();
        c4.EventStore store = component.getEventStore();
        assertSame(runtime, component.getTransportRuntime());
        assertSame(store, component.getEventStore());
        assertTrue(runtime.eventClock instanceof WallTimeClock);
        assertTrue(runtime.uptimeClock instanceof UptimeClock);
        // Each part keeps its providers' values in order, so the index is the store's place among
        // them: fourth for the scheduler, third for the uploader and second for the work
        // initializer.
        assertSame(store, runtime.scheduler.values[3]);
        assertSame(store, runtime.uploader.values[2]);
        assertSame(store, runtime.workInitializer.values[1]);
    }

    @Test
    public void runtimeFactoryMakesNewRuntimeEachCall() {
        DaggerTransportRuntimeComponent component =
                new DaggerTransportRuntimeComponent(RuntimeEnvironment.getApplication(), new ComponentOptions());
        TransportRuntimeProvider factory = new TransportRuntimeProvider(TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(), component.schedulerProvider, component.uploaderProvider,
                new b4.WorkInitializerProvider(component.executorProvider, component.eventStoreProvider,
                        component.workSchedulerProvider, component.eventStoreProvider));
        assertNotSame(factory.get(), factory.get());
    }
}
