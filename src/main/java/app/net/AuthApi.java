/*
 * Retrofit interface for the SSO flow: a status check by partner code, a start call, a code
 * exchange and a logout, each returning a Call that the caller must execute or enqueue.
 */
package app.net;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import api.model.AuthResponse;
import api.model.AuthUrlResponse;
import api.model.LoginResponse;

/**
 * SSO endpoints.
 */
public interface AuthApi {

    /**
     * Checks the SSO authentication status for the given partner code.
     */
    @GET("clients/{kode_mitra}/authentication")
    Call<AuthResponse> getAuthentication(@Path("kode_mitra") String kodeMitra);

    /**
     * Form-encoded with the fields kode and os; the answer is parsed as AuthUrlResponse.
     */
    @FormUrlEncoded
    @POST("start")
    Call<AuthUrlResponse> start(@Field("kode") String kode, @Field("os") String os);

    @FormUrlEncoded
    @POST("exchange")
    Call<LoginResponse> exchangeCode(@Field("code") String code);

    /**
     * Typed as Call<Void> because only the status of the logout is used, not its body.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<Void> logout(@Field("kode") String kode);
}
