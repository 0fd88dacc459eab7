/*
 * Exposes the standard and URL-safe base64 alphabets as 64-byte arrays, built once when the class
 * loads.
 */
package u9;

import okio.ByteString;

public abstract class Base64 {
  /**
   * Both getters return the same shared arrays, so a change made through one caller affects all
   * callers.
   */
  public static final byte[] getBASE64() {
    return BASE64;
  }

  public static final byte[] getBASE64_URL_SAFE() {
    return BASE64_URL_SAFE;
  }

  public static final byte[] BASE64;

  public static final byte[] BASE64_URL_SAFE;

  static {
    // Index i holds the character for the 6-bit value i: 0 gives A, 26 gives a, and 62 gives +.
    BASE64 = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
            .getData$okio();
    // Matches the first alphabet except for the last two characters, "-_" instead of "+/".
    BASE64_URL_SAFE = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
            .getData$okio();
  }
}
