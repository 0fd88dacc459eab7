package u3;

public final class n0_2 implements x3.b_2 {
  public final z8.a_2 a;

  public final z8.a_2 b;

  public final z8.a_2 c;

  public final z8.a_2 d;

  public final z8.a_2 e;

  public n0_2(z8.a_2 a, z8.a_2 b, z8.a_2 c, z8.a_2 d, z8.a_2 e) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  /**
   * Builds a new l0_2 on every call. Casts run only here, so a mismatched holder fails at get().
   */
  @Override
  public l0_2 get() {
    return new l0_2(
            ((e4.a_2) a.get()),
            ((e4.a_2) b.get()),
            ((a4.e_2) c.get()),
            ((b4.p_2) d.get()),
            ((b4.r_2) e.get()));
  }
}
