package u3;

import android.content.Context;

public final class t_2 extends m0_2 {
  public final x3.c_2 c;

  public final z8.a_2 f;

  public final z8.a_2 h;

  public final z8.a_2 l;

  /**
   * Field initialisers run before the constructor body, so a is ready for j, k and scheduledWork.
   */
  public final z8.a_2 a = x3.a_2.b(z_2.a);

  public final c4.b0_2 g;

  public final a4.g_2 i;

  public final a4.d_2 j;

  public final b4.q_2 k;

  /**
   * Delegates to the private constructor. The same clock and otherClock instances then reach every
   * component.
   */
  public t_2(Context context, r_2 options) {
    this(context);
  }

  @Override
  public c4.f_2 getEventStore() {
    return ((c4.f_2) h.get());
  }

  @Override
  public l0_2 getTransportRuntime() {
    return ((l0_2) l.get());
  }

  /**
   * Each field is assigned before the later ones use it: g before h, and i before j and k.
   */
  private t_2(Context applicationContextParam) {
    c = x3.c_2.a(applicationContextParam);
    e4.c_2 clock = e4.b_2.a;
    e4.e_2 otherClock = e4.d_2.a;
    app.di.PageLoaderProvider contextFactory = new app.di.PageLoaderProvider(c, clock, otherClock);
    f = x3.a_2.b(new app.di.ContextServiceProvider(c, contextFactory));
    c4.j_2 storeValue = c4.i_2.a;
    c4.m_2 storeOption = c4.l_2.a;
    g = new c4.b0_2(c, storeValue, storeOption);
    c4.k_2 storeHelper = new c4.k_2(c);
    c4.o_2 storeSetting = c4.n_2.a;
    // The one h holder is passed in several roles to j, k and scheduledWork.
    h =
            x3.a_2.b(new c4.x_2(clock, otherClock, storeSetting, g, storeHelper));
    a4.f_2 schedulerConfig = new a4.f_2(clock);
    i =
            new a4.g_2(c, h, schedulerConfig, otherClock);
    j =
            new a4.d_2(
                    a,
                    f,
                    i,
                    h,
                    h);
    k =
            new b4.q_2(
                    c,
                    f,
                    h,
                    i,
                    a,
                    h,
                    clock,
                    otherClock,
                    h);
    b4.s_2 scheduledWork =
            new b4.s_2(
                    a, h, i, h);
    l =
            x3.a_2.b(
                    new n0_2(
                            clock,
                            otherClock,
                            j,
                            k,
                            scheduledWork));
  }
}
