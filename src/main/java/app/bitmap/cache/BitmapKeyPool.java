/*
 * Fills a BitmapKey taken from the inherited pool with a size and config; create supplies a fresh
 * key bound to this pool.
 */
package app.bitmap.cache;

import android.graphics.Bitmap;

public final class BitmapKeyPool extends BaseKeyPool {
    public BitmapKey get(int size, Bitmap.Config config) {
        BitmapKey result = (BitmapKey) get();
        result.size = size;
        result.config = config;
        return result;
    }

    @Override
    public Poolable create() {
        return new BitmapKey(this);
    }
}
