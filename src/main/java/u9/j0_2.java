package u9;

import java.io.Closeable;

/**
 * Read-side contract; read returns a long count, and Closeable allows try-with-resources.
 */
public interface j0_2 extends Closeable {
  long read(l_2 sink, long byteCount);

  m0_2 timeout();
}
