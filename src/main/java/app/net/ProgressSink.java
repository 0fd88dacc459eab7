/*
 * Counts the bytes passing through to the real request sink and, after every write, reports the
 * running total together with the body's content length.
 */
package app.net;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ProgressSink extends ForwardingSink {
    public final ProgressRequestBody body;
    /**
     * Each writeTo call builds a new ProgressSink, so the count starts at zero for every write of
     * the body.
     */
    public long bytesWritten = 0L;

    public ProgressSink(ProgressRequestBody body, Sink delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            body.listener.onProgress(bytesWritten, body.delegate.contentLength());
        } catch (Throwable ex) {
            // Any exception, including the IOException from the wrapped sink, is rethrown
            // unchanged, so OkHttp sees the original failure even though write declares no checked
            // exceptions.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
