/*
 * Wires the transport runtime's object graph by hand from Dagger-style factories. The private
 * constructor creates the providers in dependency order and shares one event clock factory and one
 * uptime clock factory among them. getTransportRuntime and getEventStore then read from cached
 * providers. Only the providers wrapped in DoubleCheck hand out a single instance: the context
 * service, event store, executor and transport runtime.
 */
package u3;

import android.content.Context;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

public final class DaggerTransportRuntimeComponent extends TransportRuntimeComponent {
  /**
   * Wraps the application context so factories can ask for it like any other dependency.
   */
  public final Factory applicationContextProvider;

  /**
   * Cached by DoubleCheck, so the scheduler and the uploader receive one shared instance.
   */
  public final Provider contextServiceProvider;

  /**
   * Cached, so the scheduler, the uploader, the work initializer and getEventStore all see one
   * store.
   */
  public final Provider eventStoreProvider;

  /**
   * DoubleCheck turns the per-call construction in TransportRuntimeProvider into one runtime per
   * component.
   */
  public final Provider transportRuntimeProvider;

  /**
   * Field initialisers run before the constructor body, so executorProvider is ready for
   * schedulerProvider, uploaderProvider and workInitializerProvider.
   */
  public final Provider executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());

  /**
   * Not wrapped in DoubleCheck; it is handed only to the event store factory, which is cached.
   */
  public final SchemaManager_Factory schemaManagerProvider;

  /**
   * Not wrapped in DoubleCheck; it is passed to schedulerProvider, uploaderProvider and
   * workInitializerProvider.
   */
  public final a4.WorkSchedulerProvider workSchedulerProvider;

  public final a4.SchedulerProvider schedulerProvider;

  public final b4.UploaderProvider uploaderProvider;

  /**
   * Delegates to the private constructor. The same eventClock and uptimeClock factories then reach
   * every component.
   */
  public DaggerTransportRuntimeComponent(Context context, ComponentOptions options) {
    this(context);
  }

  @Override
  public c4.EventStore getEventStore() {
    // The cast is unchecked at compile time; a provider holding another type fails here with
    // ClassCastException.
    return ((c4.EventStore) eventStoreProvider.get());
  }

  @Override
  public TransportRuntime getTransportRuntime() {
    return ((TransportRuntime) transportRuntimeProvider.get());
  }

  /**
   * Each field is assigned before the later ones use it: schemaManagerProvider before
   * eventStoreProvider, and workSchedulerProvider before schedulerProvider and uploaderProvider.
   */
  private DaggerTransportRuntimeComponent(Context applicationContextParam) {
    // Assigned first because most factories below take it.
    applicationContextProvider = InstanceFactory.create(applicationContextParam);
    TimeModule_EventClockFactory eventClock = TimeModule_EventClockFactory.create();
    TimeModule_UptimeClockFactory uptimeClock = TimeModule_UptimeClockFactory.create();
    // Built from the context and both clocks; contextServiceProvider then wraps it.
    app.di.PageLoaderProvider contextFactory =
            new app.di.PageLoaderProvider(applicationContextProvider, eventClock, uptimeClock);
    contextServiceProvider =
            DoubleCheck.provider(new app.di.ContextServiceProvider(applicationContextProvider, contextFactory));
    EventStoreModule_DbNameFactory dbName = EventStoreModule_DbNameFactory.create();
    EventStoreModule_SchemaVersionFactory schemaVersion = EventStoreModule_SchemaVersionFactory.create();
    // Must exist before eventStoreProvider, which takes it as an argument.
    schemaManagerProvider = new SchemaManager_Factory(applicationContextProvider, dbName, schemaVersion);
    c4.PackageNameProvider packageName = new c4.PackageNameProvider(applicationContextProvider);
    EventStoreModule_StoreConfigFactory storeConfig = EventStoreModule_StoreConfigFactory.create();
    // The one eventStoreProvider is passed in several roles to schedulerProvider, uploaderProvider and
    // workInitializerProvider.
    eventStoreProvider =
            DoubleCheck.provider(
                    new c4.EventStoreProvider(eventClock, uptimeClock, storeConfig, schemaManagerProvider, packageName));
    // The scheduling config depends only on the event clock.
    SchedulingConfigModule_ConfigFactory schedulerConfig = new SchedulingConfigModule_ConfigFactory(eventClock);
    workSchedulerProvider =
            new a4.WorkSchedulerProvider(applicationContextProvider, eventStoreProvider, schedulerConfig, uptimeClock);
    schedulerProvider =
            new a4.SchedulerProvider(
                    executorProvider,
                    contextServiceProvider,
                    workSchedulerProvider,
                    eventStoreProvider,
                    eventStoreProvider);
    uploaderProvider =
            new b4.UploaderProvider(
                    applicationContextProvider,
                    contextServiceProvider,
                    eventStoreProvider,
                    workSchedulerProvider,
                    executorProvider,
                    eventStoreProvider,
                    eventClock,
                    uptimeClock,
                    eventStoreProvider);
    // Kept as a local, not a field, since only the runtime factory uses it.
    b4.WorkInitializerProvider workInitializerProvider =
            new b4.WorkInitializerProvider(
                    executorProvider, eventStoreProvider, workSchedulerProvider, eventStoreProvider);
    // Built last because it needs the scheduler, uploader and work initializer.
    transportRuntimeProvider =
            DoubleCheck.provider(
                    new TransportRuntimeProvider(
                            eventClock,
                            uptimeClock,
                            schedulerProvider,
                            uploaderProvider,
                            workInitializerProvider));
  }
}
