/** Stand-in for Glide's BaseKeyPool: keeps up to 20 keys for reuse. */
package app.bitmap.cache;

import java.util.ArrayDeque;

public abstract class BaseKeyPool {
    private final ArrayDeque keys = new ArrayDeque();

    Poolable get() {
        Poolable key = (Poolable) keys.poll();
        return key != null ? key : create();
    }

    void offer(Poolable key) {
        if (keys.size() < 20) {
            keys.offer(key);
        }
    }

    abstract Poolable create();
}
