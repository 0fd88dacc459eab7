package u9;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Write-side counterpart of j0_2; Closeable and Flushable make it usable in try-with-resources.
 */
public interface h0_2 extends Closeable, Flushable {
  void write(l_2 source, long byteCount);

  m0_2 timeout();

  @Override
  void flush() throws IOException;

  @Override
  void close();
}
