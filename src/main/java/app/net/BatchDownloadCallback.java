/*
 * OkHttp callback for a batch file stream: a 200 body is read fully into memory and passed, with
 * the target file, to BatchDownloader.handleDownload; other codes, errors and failures end
 * silently.
 */
package app.net;

import id.kubuku.kbk2125154.utilities.BatchDownloader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class BatchDownloadCallback implements Callback {
    public final BatchDownloadListener owner;

    public BatchDownloadCallback(BatchDownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 200) {
                byte[] responseBytes = response.body().bytes();
                BatchDownloader.handleDownload(owner.downloader, responseBytes, owner.file);
            }
        } catch (Exception ignore) {
        } finally {
            // Closing in finally releases the connection even when reading or handling the body
            // throws.
            response.close();
        }
    }
}
