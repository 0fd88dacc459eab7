/** Stand-in for the context service: holds its context and page loader. */
package app.di;

import android.content.Context;

public final class ContextService {
    public final Context context;
    public final PageLoader loader;

    public ContextService(Context context, PageLoader loader) {
        this.context = context;
        this.loader = loader;
    }
}
