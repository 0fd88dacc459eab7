/*
 * Dagger factory that builds a new PageLoader on every get call, from a Context and two Clock
 * instances taken from its providers.
 */
package app.di;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class PageLoaderProvider implements Factory {
    public final Provider contextProvider;
    public final Provider dataProvider;
    public final Provider cacheProvider;

    public PageLoaderProvider(Provider contextProvider, Provider dataProvider, Provider cacheProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public PageLoader get() {
        Context context = (Context) contextProvider.get();
        // Both providers yield the same type and are passed to PageLoader in this order, so
        // swapping them would swap the clocks without any compile error.
        Clock data = (Clock) dataProvider.get();
        Clock cache = (Clock) cacheProvider.get();
        return new PageLoader(context, data, cache);
    }
}
