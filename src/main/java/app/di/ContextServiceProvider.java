/*
 * Dagger factory that builds a new ContextService on every get call, from a Context and a
 * PageLoader taken from the two injected providers. The providers are untyped, so the casts in get
 * fail at runtime if they are wired to other types.
 */
package app.di;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceProvider implements Factory {
    public final Provider contextProvider;
    public final Provider loaderProvider;

    public ContextServiceProvider(Provider contextProvider, Provider loaderProvider) {
        this.contextProvider = contextProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public ContextService get() {
        Context context = (Context) contextProvider.get();
        PageLoader loader = (PageLoader) loaderProvider.get();
        return new ContextService(context, loader);
    }
}
