/*
 * Fixes the target file, then starts the stream request from the constructor; KbaDownloadListener
 * receives this downloader, whose file handleDownload writes.
 */
package id.kubuku.kbk2125154.utilities;

import android.content.Context;

import app.net.ApiManager;
import app.net.KbaDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Downloads one book: asks the server for its stream, then saves the stream's bytes into filesDir
 * as the file that EncryptedFileInterceptor reads back with ?kbk=.
 */
public final class KBADownloader {
  public final ApiManager api;
  public final File file;

  public KBADownloader(Context context, String bookId) {
    this.api = ApiManager.getInstance(context);
    // file is assigned before the request starts, so it is already set whenever the reply arrives.
    this.file = new File(context.getFilesDir(), bookId + ".kba");
    HashMap<String, String> params = new HashMap<>();
    params.put("id_buku", bookId);
    api.request("stream", params, null, new KbaDownloadListener(this));
  }

  public static void handleDownload(KBADownloader downloader, byte[] bytes) throws IOException {
    // The file is truncated and rewritten; try-with-resources closes it even if write throws.
    try (FileOutputStream out = new FileOutputStream(downloader.file)) {
      out.write(bytes);
    }
  }
}
