/*
 * OkHttp callback that reads a 200 response body into memory and passes it to
 * KBADownloader.handleDownload; exceptions while reading or handling are logged, while network
 * failures and other status codes are ignored.
 */
package app.net;

import android.util.Log;

import id.kubuku.kbk2125154.utilities.KBADownloader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class KbaDownloadCallback implements Callback {
    public final KBADownloader downloader;

    public KbaDownloadCallback(KBADownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 200) {
                byte[] responseBytes = response.body().bytes();
                KBADownloader.handleDownload(downloader, responseBytes);
            }
        } catch (Exception e) {
            Log.e("[READER]", "ERROR: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closing in finally returns the connection on every path, including a thrown
            // exception.
            response.close();
        }
    }
}
