/*
 * Retrofit callback that drops both the response and any error, for fire-and-forget requests such
 * as SSO logout.
 */
package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NoopCallback implements Callback {

  public NoopCallback(SsoApiClient client) {
  }

  /**
   * Failures are neither logged nor reported.
   */
  @Override
  public void onFailure(Call call, Throwable t) {
    // Do nothing
  }

  @Override
  public void onResponse(Call call, Response response) {
    // Do nothing
  }
}
