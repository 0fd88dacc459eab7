package app.di;

import android.content.Context;

import clock.Clock;
import factories.Factory;
import providers.Provider;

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
        Clock data = (Clock) dataProvider.get();
        Clock cache = (Clock) cacheProvider.get();
        return new PageLoader(context, data, cache);
    }
}
