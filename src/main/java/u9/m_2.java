package u9;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

/**
 * Writers return m_2 so calls chain. It also works as a WritableByteChannel.
 */
public interface m_2 extends h0_2, WritableByteChannel {
  l_2 getBuffer();

  m_2 t(byte[] source);

  m_2 v(ByteString byteString);

  m_2 d(byte[] source, int offset, int byteCount);

  long A(j0_2 source);

  m_2 C(String string);

  m_2 D(long value);

  m_2 f(long value);

  m_2 k(int value);

  m_2 n(int value);

  m_2 s(int value);

  m_2 x();

  m_2 j();

  @Override
  void flush() throws IOException;
}
