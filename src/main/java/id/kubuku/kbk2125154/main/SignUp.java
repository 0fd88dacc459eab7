/*
 * Collects name, email, password and one option into a form and posts it with ssoRequest to
 * register. Whether the reply reaches onSuccess or onError, its msg field is shown in messageText.
 */
package id.kubuku.kbk2125154.main;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.net.ApiManager;
import app.net.SyncListener;
import app.ui.listeners.SignUpCheckListener;

import id.kubuku.kbk2125154.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Registration, sent before sign-in; the server's message shows below the form.
 */
public final class SignUp extends AppCompatActivity implements SyncListener {
  public Context context;
  /**
   * Sent as jenis_kelamin and stays "P" unless changed before submit; the checkbox listener is
   * given this activity.
   */
  public String selectedOption = "P";
  public TextView optionLabel;
  public TextView messageText;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sign_up);
    context = this;
    optionLabel = findViewById(R.id.optionLabel);
    messageText = findViewById(R.id.messageText);
    ((CheckBox) findViewById(R.id.optionBox)).setOnCheckedChangeListener(new SignUpCheckListener(this));
    findViewById(R.id.submitButton).setOnClickListener(v -> {
      // Fields are read at tap time, so each submit sends the current text.
      HashMap<String, String> params = new HashMap<>();
      params.put("nama", ((EditText) findViewById(R.id.nameField)).getText().toString());
      params.put("email", ((EditText) findViewById(R.id.emailField)).getText().toString());
      params.put("password", ((EditText) findViewById(R.id.passwordField)).getText().toString());
      params.put("jenis_kelamin", selectedOption);
      ApiManager.getInstance(this).ssoRequest("register", params, null, this);
    });
  }

  @Override public void onSuccess(JSONObject response) {
    // optString gives an empty string when msg is absent, so the label is cleared rather than
    // failing.
    messageText.setText(response.optString("msg"));
  }

  @Override public void onError(JSONObject response) {
    messageText.setText(response.optString("msg"));
  }
}
