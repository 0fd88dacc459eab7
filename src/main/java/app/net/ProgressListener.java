/*
 * Receives upload progress as the running byte count and the body's total length.
 */
package app.net;

public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}
