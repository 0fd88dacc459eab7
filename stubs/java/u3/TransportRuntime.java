/** Stand-in for the transport runtime: holds its five parts. */
package u3;

import com.google.android.datatransport.runtime.time.Clock;

public final class TransportRuntime {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final a4.Scheduler scheduler;
    public final b4.Uploader uploader;
    public final b4.WorkInitializer workInitializer;

    /**
     * This constructor only stores the work initializer, whereas the datatransport
     * TransportRuntime constructor has the initializer schedule pending work.
     */
    public TransportRuntime(Clock eventClock, Clock uptimeClock, a4.Scheduler scheduler, b4.Uploader uploader,
            b4.WorkInitializer workInitializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.workInitializer = workInitializer;
    }
}
