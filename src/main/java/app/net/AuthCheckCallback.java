/*
 * Retrofit callback for the SSO status check that reduces every outcome to a single listener call:
 * onSuccess with the authentication value, or onError with a message.
 */
package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.model.AuthResponse;

public final class AuthCheckCallback implements Callback<AuthResponse> {
    public final SsoListener listener;

    public AuthCheckCallback(SsoApiClient apiClient, SsoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {
        listener.onError(t.getMessage());
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        // Success needs an HTTP 2xx, a parsed body and a code field of 200 inside that body; an
        // HTTP 200 whose body reports another code still goes to onError.
        if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
            listener.onSuccess(response.body().getData().getAuthentication());
        } else {
            listener.onError("Gagal mengecek status SSO");
        }
    }
}
