/*
 * Chooses between two entry paths in onCreate: a redirect carrying a code is exchanged for a
 * login, and otherwise the client checks how this partner authenticates. Both answers return to
 * onSuccess, which tells them apart by type: AuthInfo may start SSO, while LoginResponse is saved
 * and opens Categories.
 */
package id.kubuku.kbk2125154.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.model.AuthInfo;
import api.model.LoginResponse;
import api.model.UserProfile;

import app.net.ApiManager;
import app.net.SsoApiClient;
import app.net.SsoListener;

import config.AppConfig;

import id.kubuku.kbk2125154.R;

/**
 * The start: signs in through the partner's SSO. The browser comes back here with ?code=.
 */
public final class Login extends AppCompatActivity implements SsoListener {
  public ApiManager apiManager;
  public SsoApiClient client;
  public TextView statusText;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login);
    statusText = findViewById(R.id.statusText);
    findViewById(R.id.signUpButton).setOnClickListener(v -> startActivity(new Intent(this, SignUp.class)));
    apiManager = ApiManager.getInstance(this);
    client = SsoApiClient.getInstance(this);
    Uri data = getIntent().getData();
    // getQueryParameter returns null when the redirect has no code parameter, which falls through
    // to the authentication check.
    String code = data != null ? data.getQueryParameter("code") : null;
    if (code != null) {
      client.exchangeCode(code, this);
    } else {
      client.checkAuthentication(String.valueOf(AppConfig.CLIENT_ID), this);
    }
  }

  @Override public void onSuccess(Object data) {
    if (data instanceof AuthInfo) {
      // Only the method "sso" starts sign-in; any other method leaves the screen as it is.
      if ("sso".equals(((AuthInfo) data).getMethod())) {
        client.start(this, String.valueOf(AppConfig.CLIENT_ID), this);
      }
    } else if (data instanceof LoginResponse) {
      LoginResponse login = (LoginResponse) data;
      UserProfile user = login.getData();
      // These four keys are the ones Categories removes on logout.
      apiManager.preferences.edit()
          .putString("USERNAME", user.getUsername())
          .putString("USERID", user.getIdUser())
          .putString("KEY", login.getToken())
          .putString("USERLEVEL", user.getLevel())
          .apply();
      startActivity(new Intent(this, Categories.class));
      // finish keeps Back on Categories from reopening this screen.
      finish();
    }
  }

  @Override public void onError(String message) {
    statusText.setText(message);
  }
}
