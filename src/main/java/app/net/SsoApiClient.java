/*
 * Lazily built singleton that exposes the SSO endpoints as AuthApi calls. It shares the manager's
 * OkHttp client and delivers every Retrofit callback through the manager's runOnUiThread. Each
 * public method enqueues one request and wraps the caller's SsoListener in a callback class that
 * interprets the reply.
 */
package app.net;

import android.content.Context;

import config.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SsoApiClient {

  /**
   * Set on the first getInstance call and kept for the life of the process.
   */
  public static SsoApiClient instance;
  public final AuthApi service;

  private SsoApiClient(Context context) {
    ApiManager apiManager = ApiManager.getInstance(context);
    this.service = new Retrofit.Builder()
        .baseUrl(AppConfig.serverUrl() + "sso/")
        .client(apiManager.httpClient)
        .callbackExecutor(apiManager::runOnUiThread)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AuthApi.class);
  }

  /**
   * Synchronized so that concurrent first calls build one client. It stores the application
   * context so a passed Activity is not retained.
   */
  public static synchronized SsoApiClient getInstance(Context context) {
    if (instance == null) {
      instance = new SsoApiClient(context.getApplicationContext());
    }
    return instance;
  }

  public void checkAuthentication(String kodeMitra, SsoListener listener) {
    service.getAuthentication(kodeMitra).enqueue(new AuthCheckCallback(this, listener));
  }

  public void start(Context context, String kode, SsoListener listener) {
    // Sends the platform name "android"; on success, SsoAuthCallback opens the returned URL with
    // the given context.
    service.start(kode, "android").enqueue(new SsoAuthCallback(this, context, listener));
  }

  public void exchangeCode(String code, SsoListener listener) {
    service.exchangeCode(code).enqueue(new SsoCodeCallback(this, listener));
  }

  public void logout(String kode) {
    // The reply is ignored.
    service.logout(kode).enqueue(new NoopCallback(this));
  }

}
