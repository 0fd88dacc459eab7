/*
 * Declares the buffered write side on top of Sink. Writers for byte arrays, array slices,
 * ByteStrings and UTF-8 text return the sink itself, so calls chain. writeAll drains a Source and
 * returns a long, getBuffer exposes an okio Buffer, and flush is redeclared with IOException.
 */
package u9;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

/**
 * Writers return BufferedSink so calls chain. It also works as a WritableByteChannel.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
  Buffer getBuffer();

  BufferedSink write(byte[] source);

  BufferedSink write(ByteString byteString);

  BufferedSink write(byte[] source, int offset, int byteCount);

  long writeAll(Source source);

  BufferedSink writeUtf8(String string);

  BufferedSink D(long value);

  BufferedSink f(long value);

  BufferedSink k(int value);

  BufferedSink n(int value);

  BufferedSink s(int value);

  BufferedSink x();

  BufferedSink j();

  @Override
  void flush() throws IOException;
}
