/** Stand-in for Glide's Util: null-safe equality. */
package util;

public final class Util {
    public static boolean bothNullOrEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
