package app.di;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    @Test
    public void providersMakeNewProductFromTheirProvidersEachGet() {
        Context context = RuntimeEnvironment.getApplication();
        PageLoaderProvider loaders = new PageLoaderProvider(x3.c_2.a(context), e4.b_2.a, e4.d_2.a);
        ContextServiceProvider services = new ContextServiceProvider(x3.c_2.a(context), loaders);
        ContextService service = services.get();
        assertSame(context, service.context);
        assertSame(e4.b_2.a.get(), service.loader.data);
        assertNotSame(service, services.get());
        assertNotSame(service.loader, services.get().loader);
    }
}
