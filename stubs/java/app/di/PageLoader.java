/** Stand-in for the page loader: holds its context and clocks. */
package app.di;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class PageLoader {
    public final Context context;
    public final Clock data;
    public final Clock cache;

    public PageLoader(Context context, Clock data, Clock cache) {
        this.context = context;
        this.data = data;
        this.cache = cache;
    }
}
