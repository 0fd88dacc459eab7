package server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the library's server, which cannot be had: the endpoints the app calls, served from
 * memory on this machine, with the catalogue from stubs/server/library.json.
 */
public final class LibraryServer extends Dispatcher {
  public final MockWebServer server = new MockWebServer();
  public final JSONObject library;
  public final Set<String> codes = new HashSet<>();
  public final Set<String> tokens = new HashSet<>();
  public final List<JSONObject> users = new ArrayList<>();
  public final JSONArray borrows = new JSONArray();
  public final List<String> pushTokens = new ArrayList<>();

  public LibraryServer() throws Exception {
    library = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/library.json")), StandardCharsets.UTF_8));
    server.setDispatcher(this);
    server.start();
  }

  /** The address to set as the app's server (kubuku.server). */
  public String url() {
    return server.url("/api/").toString();
  }

  @Override public MockResponse dispatch(RecordedRequest request) {
    try {
      return reply(request.getRequestUrl().encodedPath().substring(5), HttpUrl.get("http://form/?" + request.getBody().readUtf8()), request);
    } catch (Exception e) {
      return new MockResponse().setResponseCode(500);
    }
  }

  private MockResponse reply(String path, HttpUrl form, RecordedRequest request) throws Exception {
    String[] parts = path.split("/");
    switch (path.startsWith("sso/clients/") ? "sso/clients" : path.startsWith("files/") ? "files" : path) {
      case "sso/clients":
        JSONObject client = library.getJSONObject("clients").optJSONObject(parts[2]);
        return client == null ? json(404, "Mitra tidak dikenal", null)
            : json(200, "OK", new JSONObject().put("authentication", new JSONObject().put("method", client.getString("method"))));
      case "sso/start":
        return library.getJSONObject("clients").has(form.queryParameter("kode"))
            ? json(200, "OK", new JSONObject().put("auth_url", url() + "sso/login?kode=" + form.queryParameter("kode")))
            : json(404, "Mitra tidak dikenal", null);
      case "sso/login":
        String code = UUID.randomUUID().toString();
        codes.add(code);
        String scheme = library.getJSONObject("clients").getJSONObject(request.getRequestUrl().queryParameter("kode")).getString("scheme");
        // This login step redirects at once with a fresh code and asks for no credentials, whereas
        // a real sign-in page makes the user authenticate before issuing a code.
        return new MockResponse().setResponseCode(302).setHeader("Location", scheme + "://sso?code=" + code);
      case "sso/exchange":
        if (!codes.remove(form.queryParameter("code"))) {
          return json(400, "Kode SSO tidak valid", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        // Every exchanged code yields the same catalogue user, whoever began the sign-in, unlike a
        // real sign-in service, which returns the account that authenticated.
        return new MockResponse().setBody(new JSONObject().put("code", 200).put("msg", "OK").put("token", token)
            .put("data", new JSONObject(library.getJSONObject("user").toString()).put("token", token)).toString());
      case "sso/logout":
        return json(200, "OK", null);
      case "categories":
        return list(library.getJSONArray("categories"), "id_kategori", null);
      case "books":
        return list(library.getJSONArray("books"), "id_kategori", form.queryParameter("id_kategori"));
      case "quotes":
        return tokens.contains(request.getHeader("KEY"))
            ? list(library.getJSONArray("quotes"), "id_user", request.getHeader("USERID"))
            : json(500, "Sesi tidak valid", null);
      case "register":
        for (String field : new String[] {"nama", "email", "password", "jenis_kelamin"}) {
          String value = form.queryParameter(field);
          if (value == null || value.isEmpty()) {
            return json(400, "Kolom " + field + " wajib diisi", null);
          }
        }
        // Registered users are only added to this in-memory list and can never sign in, whereas a
        // real registration creates an account that can be used to log in.
        users.add(new JSONObject().put("nama", form.queryParameter("nama")).put("email", form.queryParameter("email")));
        return json(200, "Pendaftaran berhasil", null);
      case "stream":
        return find(form.queryParameter("id_buku")) == null ? json(404, "Buku tidak ditemukan", null)
            : json(200, "OK", new JSONObject().put("stream", url() + "files/" + form.queryParameter("id_buku")));
      case "files":
        JSONObject book = find(parts[1]);
        return book == null ? new MockResponse().setResponseCode(404)
            : new MockResponse().setBody(new Buffer().write(encrypt(book.getString("isi"))));
      case "sync":
        JSONArray rows = new JSONArray(form.queryParameter("data"));
        for (int index = 0; index < rows.length(); index++) {
          borrows.put(rows.get(index));
        }
        return json(200, "OK", null);
      case "token":
        pushTokens.add(form.queryParameter("token"));
        return json(200, "OK", null);
      default:
        return new MockResponse().setResponseCode(404);
    }
  }

  private JSONObject find(String bookId) throws Exception {
    JSONArray books = library.getJSONArray("books");
    for (int index = 0; index < books.length(); index++) {
      if (books.getJSONObject(index).getString("id_buku").equals(bookId)) {
        return books.getJSONObject(index);
      }
    }
    return null;
  }

  /** The rows whose key has the value (all rows when value is null), as the app's lists read them. */
  private MockResponse list(JSONArray rows, String key, String value) throws Exception {
    JSONArray data = new JSONArray();
    for (int index = 0; index < rows.length(); index++) {
      if (value == null || value.equals(rows.getJSONObject(index).getString(key))) {
        data.put(rows.getJSONObject(index));
      }
    }
    int count = data.length();
    return new MockResponse().setBody(new JSONObject().put("code", 200).put("msg", "OK")
        .put("total", count).put("show", count).put("count", count).put("data", data).toString());
  }

  private static MockResponse json(int code, String msg, JSONObject data) throws Exception {
    return new MockResponse().setBody(new JSONObject().put("code", code).put("msg", msg).put("data", data).toString());
  }

  /** Books are stored encrypted, in the form the app's reader decrypts. */
  private static byte[] encrypt(String text) throws Exception {
    byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest("YOUR_FILE_ENCRYPTION_KEY".getBytes("UTF-8")), 16);
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
    return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
  }
}
