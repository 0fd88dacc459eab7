/*
 * Checks key pooling under Robolectric. A key offered back to BitmapKeyPool is the very instance
 * the next get returns, refilled with the new size and config. BitmapKey equality depends on both
 * size and config.
 */
package app.bitmap.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapKeyPoolTest {
    @Test
    public void poolHandsOutAskedKeyAndReusesOfferedOne() {
        BitmapKeyPool pool = new BitmapKeyPool();
        BitmapKey key = pool.get(100, Config.RGB_565);
        key.offer();
        // The same instance comes back despite a different size and config, so anyone still
        // holding an offered key sees its fields change.
        assertSame(key, pool.get(200, Config.ARGB_8888));
        assertEquals(200, key.size);
        assertEquals(Config.ARGB_8888, key.config);
    }

    @Test
    public void keysCompareBySizeAndConfig() {
        BitmapKeyPool pool = new BitmapKeyPool();
        BitmapKey key = new BitmapKey(pool, 100, Config.RGB_565);
        assertEquals(key, new BitmapKey(pool, 100, Config.RGB_565));
        assertNotEquals(key, new BitmapKey(pool, 101, Config.RGB_565));
        assertNotEquals(key, new BitmapKey(pool, 100, Config.ARGB_8888));
    }
}
