/*
 * Keeps recycled okio Segments in a small array of buckets, each an AtomicReference to a singly
 * linked stack chosen by the calling thread's id. take() pops the head for reuse, and recycle()
 * pushes a detached, unshared segment back. Both claim the bucket by swapping in the LOCK sentinel
 * and release it by storing the new head, so a thread that finds LOCK gives up instead of waiting.
 * The head's limit field doubles as the bucket's byte total, which getByteCount reads.
 */
package u9;

import java.util.concurrent.atomic.AtomicReference;

import okio.Segment;

public final class SegmentPool {
  public static final SegmentPool INSTANCE = new SegmentPool();

  public static final int MAX_SIZE = 65536;

  public static final Segment LOCK;

  public static final int HASH_BUCKET_COUNT;

  public static final AtomicReference[] hashBuckets;

  public final int getMAX_SIZE() {
    return MAX_SIZE;
  }

  /**
   * The bucket is read without claiming it. While another thread holds the bucket the head is
   * LOCK, whose limit is 0, so the result can briefly read 0.
   */
  public final int getByteCount() {
    Segment first = (Segment) firstRef().get();
    return first != null ? first.limit : 0;
  }

  // bucket chosen by the current thread's id
  public static AtomicReference firstRef() {
    // HASH_BUCKET_COUNT is a power of two, so the mask picks a bucket. Example: 4 CPUs give 4, mask 3.
    return hashBuckets[(int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1))];
  }

  public static final void recycle(Segment segment) {
    boolean detached;
    // Only unlinked segments (next and prev both null) are accepted; shared segments are dropped.
    if (segment.next == null && segment.prev == null) {
      detached = true;
    } else {
      detached = false;
    }

    if (!detached) {
      // A still-linked segment is a caller error and fails at once instead of being pushed onto a
      // bucket.
      throw new IllegalArgumentException("Failed requirement.");
    } else if (!segment.shared) {
      AtomicReference bucket = firstRef();
      // Taking a bucket swaps in the sentinel LOCK. Finding LOCK means another thread holds the bucket,
      // so the segment is dropped.
      Segment next = (Segment) bucket.getAndSet(LOCK);
      if (next != LOCK) {
        int storedSize;
        // A null head means an empty bucket, so the byte total starts at 0.
        if (next != null) {
          storedSize = next.limit;
        } else {
          storedSize = 0;
        }

        // The head's limit counts cached bytes in steps of 8192. The cap of 65536 allows at most 8
        // segments per bucket.
        if (storedSize >= MAX_SIZE) {
          // Putting the old head back releases the bucket, and the offered segment is simply
          // dropped.
          bucket.set(next);
          return;
        }

        segment.next = next;
        segment.pos = 0;
        // Example: pushing onto a head whose limit is 16384 (two cached segments) gives the new
        // head a limit of 16384 + 8192 = 24576.
        segment.limit = storedSize + Segment.SIZE;
        // Storing the new head both publishes the segment and replaces LOCK, which releases the
        // bucket.
        bucket.set(segment);
      }
    }
  }

  public static final Segment take() {
    AtomicReference bucket = firstRef();
    Segment first = (Segment) bucket.getAndSet(LOCK);
    // A held or empty bucket makes take() allocate a fresh segment.
    if (first == LOCK) {
      return new Segment();
    } else if (first == null) {
      // The bucket was empty, so restoring null releases it.
      bucket.set(null);
      return new Segment();
    } else {
      // A reused segment leaves with next cleared and limit reset to 0.
      bucket.set(first.next);
      first.next = null;
      // limit held the bucket's byte total rather than data, so it has to return to 0 before the
      // segment is written into.
      first.limit = 0;
      return first;
    }
  }

  static {
    // LOCK is a zero-length segment that take() never returns, and it is compared only by
    // identity.
    LOCK = new Segment(new byte[0], 0, 0, false, false);
    // Example: 1 CPU gives highestOneBit(1)=1 bucket; 8 CPUs give highestOneBit(15)=8.
    HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
    AtomicReference[] bucketArray = new AtomicReference[HASH_BUCKET_COUNT];
    int bucketCount = bucketArray.length;

    for (int index = 0; index < bucketCount; ++index) {
      bucketArray[index] = new AtomicReference();
    }

    hashBuckets = bucketArray;
  }

  private SegmentPool() {}
}
