/** Stand-in for Glide's Poolable: a key that returns itself to its pool. */
package app.bitmap.cache;

public interface Poolable {
    void offer();
}
