/*
 * Tests okio pieces of this package. These are the static pool that hands out and takes back
 * 8192-byte segments, the watchdog that calls timedOut() on late AsyncTimeouts, and the two Base64
 * alphabets.
 */
package u9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

import okio.Segment;

public class OkioPartsTest {
    static class Counted extends AsyncTimeout {
        /**
         * Volatile because the watchdog thread writes these fields and the test thread reads them.
         */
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
        // Draining the static pool before each test means take() hands out a fresh segment and
        // byte counts start at zero.
        while (SegmentPool.INSTANCE.getByteCount() > 0) {
            SegmentPool.take();
        }
    }

    @Test
    public void poolHandsOutFreshThenRecycledSegment() {
        Segment fresh = SegmentPool.take();
        assertEquals(8192, fresh.data.length);
        SegmentPool.recycle(fresh);
        assertSame(fresh, SegmentPool.take());
    }

    @Test
    public void poolBucketKeepsAtMost65536Bytes() {
        // Nine 8192-byte segments come to 73728 bytes. Only eight fit in 65536, so the ninth is
        // dropped.
        for (int i = 0; i < 9; i++) {
            SegmentPool.recycle(new Segment());
        }
        assertEquals(65536, SegmentPool.INSTANCE.getByteCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void poolRefusesLinkedSegment() {
        Segment linked = new Segment();
        linked.next = new Segment();
        SegmentPool.recycle(linked);
    }

    @Test
    public void poolDropsSharedSegment() {
        Segment shared = new Segment();
        shared.shared = true;
        SegmentPool.recycle(shared);
        assertEquals(0, SegmentPool.INSTANCE.getByteCount());
    }

    @Test
    public void watchdogTimesOutOnlyLateTimeout() throws InterruptedException {
        Counted late = new Counted();
        Counted inTime = new Counted();
        // The timeouts are 50 ms and 200 ms. inTime leaves before its deadline, so its exit() is
        // false. The 400 ms sleep lets late's deadline pass, so the watchdog removes and fires it
        // and its exit() returns true.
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
        String base64 = new String(Base64.BASE64, StandardCharsets.US_ASCII);
        String urlSafe = new String(Base64.BASE64_URL_SAFE, StandardCharsets.US_ASCII);
        assertEquals(64, base64.length());
        assertEquals(base64.substring(0, 62), urlSafe.substring(0, 62));
        assertEquals("+/", base64.substring(62));
        assertEquals("-_", urlSafe.substring(62));
    }
}
