/*
 * Declares the buffered read side on top of Source. exhausted() and request(long) answer with
 * booleans. The readers produce single bytes, shorts, ints, longs, byte arrays, ByteStrings and
 * charset-decoded strings. select matches against okio Options and returns an int, and peek hands
 * out an okio PeekSource. getBuffer exposes the Buffer behind them all. readFully comes in two
 * forms: one fills a byte array and one moves byteCount bytes into another Buffer.
 */
package u9;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.PeekSource;

/**
 * Read-side contract that also serves as a ReadableByteChannel, with an InputStream view from inputStream().
 * Methods declaring EOFException report input that ended before their read completed.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
  Buffer getBuffer();

  boolean exhausted();

  void a(long byteCount) throws EOFException;

  boolean request(long byteCount);

  byte readByte();

  ByteString readByteString() throws EOFException;

  ByteString readByteString(long byteCount) throws EOFException;

  int select(Options options);

  byte[] readByteArray();

  void readFully(byte[] sink) throws EOFException;

  int readInt();

  void readFully(Buffer sink, long byteCount) throws EOFException;

  long u(Buffer sink);

  String p() throws EOFException;

  String z(long byteCount) throws EOFException;

  String readString(Charset charset);

  short readShort() throws EOFException;

  long G() throws EOFException;

  long readLong() throws EOFException;

  long y() throws EOFException;

  boolean rangeEquals(long offset, ByteString bytes);

  void B(long byteCount);

  PeekSource peek();

  InputStream inputStream();
}
