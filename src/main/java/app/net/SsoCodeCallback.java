/*
 * Handles the reply that exchanges an SSO code for a login. The parsed LoginResponse goes to
 * onSuccess only when its code is 200; otherwise the message goes to onError.
 */
package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.model.LoginResponse;

public final class SsoCodeCallback implements Callback<LoginResponse> {
  public final SsoListener listener;

  public SsoCodeCallback(SsoApiClient client, SsoListener listener) {
    this.listener = listener;
  }

  @Override
  public void onFailure(Call<LoginResponse> call, Throwable t) {
    listener.onError(t.getMessage());
  }

  @Override
  public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
    // Both an HTTP 2xx and an inner code of 200 are required.
    if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
      listener.onSuccess(response.body());
    } else {
      // Non-2xx replies have no body() in Retrofit, so they get the fixed fallback text.
      listener.onError(
          response.body() != null ? response.body().getMsg() : "Gagal menukar kode SSO"
      );
    }
  }
}
