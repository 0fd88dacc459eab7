/*
 * Wraps an OkHttp RequestBody so that writing it reports progress: writeTo routes the delegate's
 * bytes through a ProgressSink, which calls the listener after each chunk.
 */
package app.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public final class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink progressSink = Okio.buffer(new ProgressSink(this, sink));
        delegate.writeTo(progressSink);
        // The flush pushes any bytes still held in the buffer down through ProgressSink, so the
        // final chunk is both written and reported.
        progressSink.flush();
    }
}
