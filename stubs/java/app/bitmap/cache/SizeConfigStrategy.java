/** Stand-in for Glide's SizeConfigStrategy: formats a bitmap key. */
package app.bitmap.cache;

import android.graphics.Bitmap;

public final class SizeConfigStrategy {
    static String getBitmapString(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }
}
