package app.net;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily created singleton that reuses ApiManager's OkHttp client for SSO calls.
 */
public final class SsoApiClient {

  public static SsoApiClient instance;
  public final AuthApi service;

  private SsoApiClient(Context context) {
    ApiManager apiManager = ApiManager.getInstance(context);
    this.service = new Retrofit.Builder()
        .baseUrl("https://library.example/api/sso/")
        .client(apiManager.httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AuthApi.class);
  }

  /**
   * synchronized stops two threads from building two instances.
   */
  public static synchronized SsoApiClient getInstance(Context context) {
    if (instance == null) {
      // Application context, so the singleton does not hold on to an Activity.
      instance = new SsoApiClient(context.getApplicationContext());
    }
    return instance;
  }

}
