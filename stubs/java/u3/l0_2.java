/** Stand-in for the transport runtime: holds its five parts. */
package u3;

public final class l0_2 {
    public final e4.a_2 a;
    public final e4.a_2 b;
    public final a4.e_2 c;
    public final b4.p_2 d;
    public final b4.r_2 e;

    public l0_2(e4.a_2 a, e4.a_2 b, a4.e_2 c, b4.p_2 d, b4.r_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
