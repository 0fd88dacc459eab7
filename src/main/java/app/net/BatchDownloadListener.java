/*
 * Second step of a batch download: a sync result with code 200 supplies a data.stream URL, which
 * is fetched with the downloader's shared OkHttp client. The listener passes itself to
 * BatchDownloadCallback so that the callback can reach both the downloader and the target file.
 */
package app.net;

import id.kubuku.kbk2125154.utilities.BatchDownloader;

import java.io.File;

import okhttp3.Request;

import org.json.JSONObject;

public final class BatchDownloadListener implements SyncListener {
    public final BatchDownloader downloader;
    public final File file;

    public BatchDownloadListener(BatchDownloader downloader, File file) {
        this.downloader = downloader;
        this.file = file;
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // A missing code, data or stream field throws JSONException, which is printed and ends
            // the download.
            if (result.getInt("code") == 200) {
                String location = result.getJSONObject("data").getString("stream");
                Request request = new Request.Builder().url(location).build();
                downloader.api.httpClient.newCall(request).enqueue(new BatchDownloadCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(JSONObject result) {

    }
}
