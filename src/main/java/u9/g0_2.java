package u9;

import java.util.concurrent.atomic.AtomicReference;

public final class g0_2 {
  public static final g0_2 a = new g0_2();

  public static final int b = 65536;

  public static final f0_2 c;

  public static final int d;

  public static final AtomicReference[] e;

  public final int getMAX_SIZE() {
    return b;
  }

  public final int getByteCount() {
    f0_2 first = (f0_2) a().get();
    return first != null ? first.c : 0;
  }

  // bucket chosen by the current thread's id
  public static AtomicReference a() {
    // d is a power of two, so the mask picks a bucket. Example: 4 CPUs give d=4, mask 3.
    return e[(int) (Thread.currentThread().getId() & (long) (d - 1))];
  }

  public static final void b(f0_2 segment) {
    boolean detached;
    // Only unlinked segments (f and g both null) are accepted; segments with d set are dropped.
    if (segment.f == null && segment.g == null) {
      detached = true;
    } else {
      detached = false;
    }

    if (!detached) {
      throw new IllegalArgumentException("Failed requirement.".toString());
    } else if (!segment.d) {
      AtomicReference bucket = a();
      // Taking a bucket swaps in the sentinel c. Finding c means another thread holds the bucket,
      // so the segment is dropped.
      f0_2 next = (f0_2) bucket.getAndSet(c);
      if (next != c) {
        int storedSize;
        if (next != null) {
          storedSize = next.c;
        } else {
          storedSize = 0;
        }

        // The head's c counts cached bytes in steps of 8192. The cap of 65536 allows at most 8
        // segments per bucket.
        if (storedSize >= b) {
          bucket.set(next);
          return;
        }

        segment.f = next;
        segment.b = 0;
        segment.c = storedSize + 8192;
        bucket.set(segment);
      }
    }
  }

  public static final f0_2 c() {
    AtomicReference bucket = a();
    f0_2 first = (f0_2) bucket.getAndSet(c);
    // A held or empty bucket makes c() allocate a fresh segment.
    if (first == c) {
      return new f0_2();
    } else if (first == null) {
      bucket.set(null);
      return new f0_2();
    } else {
      // A reused segment leaves with f cleared and c reset to 0.
      bucket.set(first.f);
      first.f = null;
      first.c = 0;
      return first;
    }
  }

  static {
    c = new f0_2(new byte[0], 0, 0, false, false);
    // Example: 1 CPU gives highestOneBit(1)=1 bucket; 8 CPUs give highestOneBit(15)=8.
    d = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
    AtomicReference[] bucketArray = new AtomicReference[d];
    int bucketCount = bucketArray.length;

    for (int index = 0; index < bucketCount; ++index) {
      bucketArray[index] = new AtomicReference();
    }

    e = bucketArray;
  }

  private g0_2() {}
}
