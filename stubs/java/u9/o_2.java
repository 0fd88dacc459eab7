/** Stand-in for okio's UTF-8 encoding helper. */
package u9;

import okio.ByteString;

public final class o_2 {
    static ByteString c(String s) {
        return ByteString.encodeUtf8(s);
    }
}
