/*
 * A factory that builds a TransportRuntime from five providers and resolves each of them again on
 * every get.
 */
package u3;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class TransportRuntimeProvider implements Factory {
  /**
   * Raw Provider types accept any holder here; the type is checked only by the casts in get.
   */
  public final Provider eventClockProvider;

  public final Provider uptimeClockProvider;

  public final Provider schedulerProvider;

  public final Provider uploaderProvider;

  public final Provider workInitializerProvider;

  public TransportRuntimeProvider(Provider eventClockProvider, Provider uptimeClockProvider, Provider schedulerProvider,
          Provider uploaderProvider, Provider workInitializerProvider) {
    this.eventClockProvider = eventClockProvider;
    this.uptimeClockProvider = uptimeClockProvider;
    this.schedulerProvider = schedulerProvider;
    this.uploaderProvider = uploaderProvider;
    this.workInitializerProvider = workInitializerProvider;
  }

  /**
   * Builds a new TransportRuntime on every call. Casts run only here, so a mismatched holder fails at
   * get().
   */
  @Override
  public TransportRuntime get() {
    // Arguments are evaluated left to right, so the event clock is fetched first and the work
    // initializer last; a provider without caching may build a new object on each call.
    return new TransportRuntime(
            ((Clock) eventClockProvider.get()),
            ((Clock) uptimeClockProvider.get()),
            ((a4.Scheduler) schedulerProvider.get()),
            ((b4.Uploader) uploaderProvider.get()),
            ((b4.WorkInitializer) workInitializerProvider.get()));
  }
}
