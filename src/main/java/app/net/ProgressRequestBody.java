package app.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import stream.BufferedSink;
import stream.RealBufferedSink;
import streams.Buffers;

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
        RealBufferedSink progressSink = Buffers.buffer(new ProgressSink(this, sink));
        delegate.writeTo(progressSink);
        progressSink.flush();
    }
}
