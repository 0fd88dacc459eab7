/*
 * Checks that ContextServiceProvider builds a fresh ContextService on every get. The Context
 * passes through unchanged, and a new page loader is built each time from a PageLoaderProvider fed
 * with InstanceFactory-wrapped values.
 */
package app.di;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    @Test
    public void providersMakeNewProductFromTheirProvidersEachGet() {
        Context context = RuntimeEnvironment.getApplication();
        // A fixed stub Clock; only its identity matters, and it is checked later as the loader's
        // data.
        Clock clock = () -> 1L;
        PageLoaderProvider loaders = new PageLoaderProvider(InstanceFactory.create(context),
                InstanceFactory.create(clock), TimeModule_UptimeClockFactory.create());
        ContextServiceProvider services = new ContextServiceProvider(InstanceFactory.create(context), loaders);
        ContextService service = services.get();
        assertSame(context, service.context);
        assertSame(clock, service.loader.data);
        // Two gets share neither a service nor a loader, so neither provider caches what it
        // builds.
        assertNotSame(service, services.get());
        assertNotSame(service.loader, services.get().loader);
    }
}
