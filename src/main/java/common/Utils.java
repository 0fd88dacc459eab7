/*
 * Logs an exception's message and stack trace at error level under the caller's tag.
 */
package common;

import android.util.Log;

public final class Utils {
  public static void logError(Exception exception, String tag) {
    Log.e(tag, "ERROR: " + exception.getMessage(), exception);
  }

  private Utils() {}
}
