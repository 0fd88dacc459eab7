package u9;

import okio.ByteString;

public abstract class a_2 {
  /**
   * Both getters return the same shared arrays, so a change made through one caller affects all
   * callers.
   */
  public static final byte[] getBASE64() {
    return a;
  }

  public static final byte[] getBASE64_URL_SAFE() {
    return b;
  }

  public static final byte[] a;

  public static final byte[] b;

  static {
    // Reading the static field initialises ByteString before o_2.c runs.
    ByteString.Companion.getClass();
    a = o_2.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
            .getData$okio();
    // Matches the first alphabet except for the last two characters, "-_" instead of "+/".
    b = o_2.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
            .getData$okio();
  }
}
