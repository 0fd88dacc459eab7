/*
 * Handles the reply to the SSO start request. On success it opens the returned authorization URL
 * in a Custom Tab and passes the URL to the listener. Any other outcome reaches onError with the
 * server's message or a fixed fallback text.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import api.model.AuthUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SsoAuthCallback implements Callback<AuthUrlResponse> {
  public final Context context;
  public final SsoListener listener;
  public final SsoApiClient client;

  public SsoAuthCallback(SsoApiClient client, Context context, SsoListener listener) {
    this.client = client;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onFailure(Call<AuthUrlResponse> call, Throwable t) {
    // The message of a Throwable can be null, so onError may receive null.
    listener.onError(t.getMessage());
  }

  @Override
  public void onResponse(Call<AuthUrlResponse> call, Response<AuthUrlResponse> response) {
    // Success needs an HTTP 2xx, a parsed body and an inner code of 200; an HTTP 200 whose body
    // has code 401 takes the error branch.
    if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
      // Requires the body's data object to be present.
      String authUrl = response.body().getData().getAuthUrl();
      CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
      // Open the SSO page in a custom tab
      Intent intent = customTabsIntent.intent;
      intent.setData(Uri.parse(authUrl));
      // The start animation bundle from the builder is passed so the tab opens with its configured
      // transition.
      ContextCompat.startActivity(context, intent, customTabsIntent.startAnimationBundle);
      // The listener is told only after the tab has been launched.
      listener.onSuccess(authUrl);
    } else {
      // Retrofit leaves body() null for non-2xx replies, so an HTTP 404 gets the fixed text. A 2xx
      // reply with a non-200 code passes its own msg.
      listener.onError(
          response.body() != null ? response.body().getMsg() : "Gagal memulai SSO"
      );
    }
  }
}
