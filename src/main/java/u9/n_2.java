package u9;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

/**
 * Read-side contract that also serves as a ReadableByteChannel, with an InputStream view from I().
 * Methods declaring EOFException report input that ended before their read completed.
 */
public interface n_2 extends j0_2, ReadableByteChannel {
  l_2 getBuffer();

  boolean r();

  void a(long byteCount) throws EOFException;

  boolean l(long byteCount);

  byte readByte();

  ByteString g() throws EOFException;

  ByteString h(long byteCount) throws EOFException;

  int e(y_2 options);

  byte[] q();

  void readFully(byte[] sink) throws EOFException;

  int readInt();

  void w(l_2 sink, long byteCount) throws EOFException;

  long u(l_2 sink);

  String p() throws EOFException;

  String z(long byteCount) throws EOFException;

  String H(Charset charset);

  short readShort() throws EOFException;

  long G() throws EOFException;

  long readLong() throws EOFException;

  long y() throws EOFException;

  boolean F(long offset, ByteString bytes);

  void B(long byteCount);

  d0_2 peek();

  InputStream I();
}
