/*
 * Pairs reading into an okio Buffer with a Timeout; close keeps Closeable's IOException.
 */
package u9;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

/**
 * Read-side contract; read returns a long count, and Closeable allows try-with-resources.
 */
public interface Source extends Closeable {
  long read(Buffer sink, long byteCount);

  Timeout timeout();
}
