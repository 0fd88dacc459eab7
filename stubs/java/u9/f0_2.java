/** Stand-in for okio's Segment. */
package u9;

public final class f0_2 {
    public final byte[] a;
    public int b;
    public int c;
    public boolean d;
    public boolean e;
    public f0_2 f;
    public f0_2 g;

    public f0_2() {
        this(new byte[8192], 0, 0, false, true);
    }

    public f0_2(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        a = data;
        b = pos;
        c = limit;
        d = shared;
        e = owner;
    }
}
