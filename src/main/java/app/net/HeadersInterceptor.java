/*
 * Interceptor that sends the same header names as HeaderInterceptor. Apart from UUID, which still
 * comes from the manager, it takes every value from a caller-supplied map, so one client can send
 * identity values that differ from stored preferences.
 */
package app.net;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {

  public final ApiManager manager;
  /**
   * Raw map from the keys read below to header values; each value is cast to String.
   */
  public final HashMap headers;

  public HeadersInterceptor(ApiManager manager, HashMap headers) {
    this.manager = manager;
    this.headers = headers;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    // Map keys become headers: id_mitra to CLIENTID, kode_versi to VERSIONCODE, max_konten to
    // MAXCONTENT, max_hari to MAXDAY, username, id_user to USERID, token to KEY, level to
    // USERLEVEL. OkHttp rejects a null value, so every key must be present.
    Request request = chain.request().newBuilder()
        .header("CLIENTID", (String) headers.get("id_mitra"))
        .header("UUID", manager.getUUID())
        .header("OS", "ANDROID")
        .header("VERSIONCODE", (String) headers.get("kode_versi"))
        .header("MAXCONTENT", (String) headers.get("max_konten"))
        .header("MAXDAY", (String) headers.get("max_hari"))
        .header("USERNAME", (String) headers.get("username"))
        .header("USERID", (String) headers.get("id_user"))
        .header("KEY", (String) headers.get("token"))
        .header("USERLEVEL", (String) headers.get("level"))
        .build();
    return chain.proceed(request);
  }

}
