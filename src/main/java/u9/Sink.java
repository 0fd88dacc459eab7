/*
 * Unbuffered write contract that takes bytes from an okio Buffer by count. close is redeclared
 * without IOException, so callers need not catch it there.
 */
package u9;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Write-side counterpart of Source; Closeable and Flushable make it usable in try-with-resources.
 */
public interface Sink extends Closeable, Flushable {
  void write(Buffer source, long byteCount);

  Timeout timeout();

  @Override
  void flush() throws IOException;

  @Override
  void close();
}
