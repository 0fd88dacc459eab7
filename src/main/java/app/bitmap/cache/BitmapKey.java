/*
 * Pairs a byte size with a Bitmap.Config as a value key that hands itself back to the pool that
 * created it when offer is called. Equality and hashing use only size and config, so the pool
 * field plays no part in matching keys.
 */
package app.bitmap.cache;

import android.graphics.Bitmap;

import util.Util;

public final class BitmapKey implements Poolable {
    public final BitmapKeyPool pool;
    /**
     * size and config stay mutable so that BitmapKeyPool.get can refill a reused key instead of
     * allocating a new one.
     */
    public int size;
    public Bitmap.Config config;

    public BitmapKey(BitmapKeyPool pool) {
        this.pool = pool;
    }

    public BitmapKey(BitmapKeyPool pool, int size, Bitmap.Config config) {
        this(pool);
        this.size = size;
        this.config = config;
    }

    @Override
    public void offer() {
        pool.offer(this);
    }

    @Override
    public String toString() {
        return SizeConfigStrategy.getBitmapString(size, config);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapKey) {
            BitmapKey other = (BitmapKey) o;
            return size == other.size && Util.bothNullOrEqual(config, other.config);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = size;
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }
}
