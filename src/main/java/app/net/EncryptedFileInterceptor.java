/*
 * WebView client that serves the page shell from the asset loader and streams files from app
 * storage after decrypting them in memory. A request naming a file in the kbk query parameter is
 * resolved against the files directory, checked to stay inside it, decrypted with decryptFile, and
 * returned as an octet stream. Requests without that parameter fall through to the asset loader.
 */
package app.net;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import androidx.webkit.WebViewAssetLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedFileInterceptor extends WebViewClientCompat {
    public final WebViewAssetLoader assetLoader;
    public final Context context;

    public EncryptedFileInterceptor(WebViewAssetLoader assetLoader, Context context) {
        this.assetLoader = assetLoader;
        this.context = context;
        // Called only for its side effect; the returned instance is not kept.
        ApiManager.getInstance(context);
    }

    /**
     * Reads the whole file through a CipherInputStream and returns the plaintext as one array, so
     * memory use grows with the file size.
     */
    public static byte[] decryptFile(String path) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        try (FileInputStream stream = new FileInputStream(path)) {
            String key = "YOUR_FILE_ENCRYPTION_KEY";
            byte[] bytes = key.getBytes("UTF-8");
            // The AES key is the first 16 bytes of the passphrase's SHA-1 digest
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            bytes = digest.digest(bytes);
            bytes = Arrays.copyOf(bytes, 16);
            SecretKeySpec keySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            CipherInputStream cipherStream = new CipherInputStream(stream, cipher);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The 8-byte buffer only sets the chunk size per read; the output stream collects
            // every chunk.
            byte[] decryptedBytes = new byte[8];
            int count;
            while ((count = cipherStream.read(decryptedBytes)) != -1) {
                output.write(decryptedBytes, 0, count);
            }
            decryptedBytes = output.toByteArray();
            cipherStream.close();
            return decryptedBytes;
        }
    }

    /**
     * Comparing canonical paths resolves ".." segments and symbolic links before the prefix test,
     * and any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String basePath = directory.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            // The trailing separator keeps a sibling such as files2 from matching files, and it
            // also makes the directory itself fail the test.
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // Only this exact URL string is sent straight to the asset loader; any query or fragment
        // takes the other branch.
        if (uri.toString().equals("https://books.example/assets/index.html")) {
            return assetLoader.shouldInterceptRequest(uri);
        } else {
            // kbk holds a path relative to the files directory; a value such as "../x" resolves
            // outside it and gets the 404 Not Found branch.
            String fileName = uri.getQueryParameter("kbk");
            if (fileName != null) {
                File filesDir = context.getFilesDir();
                File file = new File(filesDir, fileName);
                if (isInsideDirectory(filesDir, file) && file.exists()) {

                    try {
                        byte[] fileBytes = decryptFile(file.getPath());
                        InputStream decryptedStream = new ByteArrayInputStream(fileBytes);

                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Description", "file-transfer");
                        headers.put("Accept-Ranges", "bytes");
                        headers.put("Content-Type", "application/octet-stream");
                        headers.put("Content-Disposition", "attachment;filename=\"" + fileName + "\"");
                        headers.put("Connection", "keep-alive");
                        // For a ByteArrayInputStream, available returns the full unread length,
                        // which here equals the decrypted size.
                        headers.put("Content-Length", String.valueOf(decryptedStream.available()));

                        headers.put("Access-Control-Allow-Origin", "*");

                        return new WebResourceResponse("application/octet-stream", "UTF-8", 200,
                                "OK", headers, decryptedStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while decrypting becomes a 404 with the reason phrase Error,
                        // distinct from Not Found for a missing or outside file.
                        WebResourceResponse response = new WebResourceResponse("text/plain", "UTF-8", null);
                        response.setStatusCodeAndReasonPhrase(404, "Error");
                        return response;
                    }
                } else {
                    WebResourceResponse response = new WebResourceResponse("text/plain", "UTF-8", null);
                    response.setStatusCodeAndReasonPhrase(404, "Not Found");
                    return response;
                }
            } else {
                // The asset loader returns null for paths it does not handle, which lets the
                // WebView load them normally.
                return assetLoader.shouldInterceptRequest(uri);
            }
        }
    }
}
