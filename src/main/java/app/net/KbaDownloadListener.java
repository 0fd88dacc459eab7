/*
 * Follows the data.stream URL of a code-200 sync result with the downloader's shared OkHttp client
 * and lets KbaDownloadCallback handle the bytes; other codes and onError do nothing.
 */
package app.net;

import id.kubuku.kbk2125154.utilities.KBADownloader;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public final class KbaDownloadListener implements SyncListener {
    public final KBADownloader downloader;

    public KbaDownloadListener(KBADownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            if (result.getInt("code") == 200) {
                String location = result.getJSONObject("data").getString("stream");
                Request request = new Request.Builder().url(location).build();
                downloader.api.httpClient.newCall(request).enqueue(new KbaDownloadCallback(downloader));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(JSONObject result) {

    }
}
