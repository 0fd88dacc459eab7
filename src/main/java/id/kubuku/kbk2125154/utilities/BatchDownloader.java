/*
 * Starts one stream request per book id from the constructor; all run at once, and each listener
 * gets this downloader and its own target file.
 */
package id.kubuku.kbk2125154.utilities;

import android.content.Context;

import app.net.ApiManager;
import app.net.BatchDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Downloads several books as KBADownloader does, each into its own file.
 */
public final class BatchDownloader {
  public final ApiManager api;

  public BatchDownloader(Context context, List<String> bookIds) {
    this.api = ApiManager.getInstance(context);
    for (String bookId : bookIds) {
      HashMap<String, String> params = new HashMap<>();
      params.put("id_buku", bookId);
      // Same naming as KBADownloader, so a book lands in the same file either way; a repeated id
      // makes two requests for one file, and the later write wins.
      File file = new File(context.getFilesDir(), bookId + ".kba");
      api.request("stream", params, null, new BatchDownloadListener(this, file));
    }
  }

  public static void handleDownload(BatchDownloader downloader, byte[] bytes, File file) throws IOException {
    // FileOutputStream replaces any earlier content of the file.
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(bytes);
    }
  }
}
