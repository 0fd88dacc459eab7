package u9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

public class OkioPartsTest {
    static class Counted extends g_2 {
        volatile int calls;
        volatile String thread;

        @Override
        protected void timedOut() {
            calls++;
            thread = Thread.currentThread().getName();
        }
    }

    @Before
    public void drainBucket() {
        while (g0_2.a.getByteCount() > 0) {
            g0_2.c();
        }
    }

    @Test
    public void poolHandsOutFreshThenRecycledSegment() {
        f0_2 fresh = g0_2.c();
        assertEquals(8192, fresh.a.length);
        g0_2.b(fresh);
        assertSame(fresh, g0_2.c());
    }

    @Test
    public void poolBucketKeepsAtMost65536Bytes() {
        for (int i = 0; i < 9; i++) {
            g0_2.b(new f0_2());
        }
        assertEquals(65536, g0_2.a.getByteCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void poolRefusesLinkedSegment() {
        f0_2 linked = new f0_2();
        linked.f = new f0_2();
        g0_2.b(linked);
    }

    @Test
    public void poolDropsSharedSegment() {
        f0_2 shared = new f0_2();
        shared.d = true;
        g0_2.b(shared);
        assertEquals(0, g0_2.a.getByteCount());
    }

    @Test
    public void watchdogTimesOutOnlyLateTimeout() throws InterruptedException {
        Counted late = new Counted();
        Counted inTime = new Counted();
        late.enter(50_000_000L);
        inTime.enter(200_000_000L);
        assertFalse(inTime.exit());
        Thread.sleep(400);
        assertTrue(late.exit());
        assertEquals(1, late.calls);
        assertEquals("Okio Watchdog", late.thread);
        assertEquals(0, inTime.calls);
    }

    @Test
    public void alphabetsDifferOnlyInLastTwoChars() {
        String base64 = new String(a_2.a, StandardCharsets.US_ASCII);
        String urlSafe = new String(a_2.b, StandardCharsets.US_ASCII);
        assertEquals(64, base64.length());
        assertEquals(base64.substring(0, 62), urlSafe.substring(0, 62));
        assertEquals("+/", base64.substring(62));
        assertEquals("-_", urlSafe.substring(62));
    }
}
