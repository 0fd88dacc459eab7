/*
 * Interceptor that adds only the device and app headers (client id, UUID, OS and version code 90)
 * to every request, with no user fields.
 */
package app.net;

import java.io.IOException;

import config.AppConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UuidInterceptor implements Interceptor {

  public final ApiManager manager;

  /**
   * Instances are made only through the public two-argument constructor below.
   */
  private UuidInterceptor(ApiManager manager) {
    this.manager = manager;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    // header() replaces a value the caller set under the same name, so these values win.
    Request request = chain.request().newBuilder()
        .header("CLIENTID", String.valueOf(AppConfig.CLIENT_ID))
        .header("UUID", manager.getUUID())
        .header("OS", "ANDROID")
        .header("VERSIONCODE", Integer.toString(90))
        .build();
    return chain.proceed(request);
  }

  // The callback argument is not used.
  public UuidInterceptor(ApiManager manager, SsoCallback callback) {
    this(manager);
  }

}
