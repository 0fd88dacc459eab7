/*
 * Interceptor that stamps every outgoing request with device, app and signed-in user headers. It
 * combines the client id from AppConfig, the UUID and limits from the manager, and user fields
 * from the manager's preferences.
 */
package app.net;

import java.io.IOException;

import config.AppConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

  public final ApiManager manager;

  /**
   * Instances are made only through the public two-argument constructor below.
   */
  private HeaderInterceptor(ApiManager manager) {
    this.manager = manager;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    // header() replaces a value the caller set under the same name. Stored user fields fall back
    // to "-", and USERLEVEL to "0", before anyone has signed in.
    Request request = chain.request().newBuilder()
        .header("CLIENTID", String.valueOf(AppConfig.CLIENT_ID))
        .header("UUID", manager.getUUID())
        .header("OS", "ANDROID")
        .header("VERSIONCODE", Integer.toString(90))
        .header("MAXCONTENT", ApiManager.getMaxContent(manager))
        .header("MAXDAY", ApiManager.getMaxDay(manager))
        .header("USERNAME", manager.preferences.getString("USERNAME", "-"))
        .header("USERID", manager.preferences.getString("USERID", "-"))
        .header("KEY", manager.preferences.getString("KEY", "-"))
        .header("USERLEVEL", manager.preferences.getString("USERLEVEL", "0"))
        .build();
    // The rewritten request continues down the chain, so later interceptors and the network see
    // these headers.
    return chain.proceed(request);
  }

  // The callback argument is not used.
  public HeaderInterceptor(ApiManager manager, SsoCallback callback) {
    this(manager);
  }

}
