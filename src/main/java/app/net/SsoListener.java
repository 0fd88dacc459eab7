package app.net;

/**
 * Receives SSO results; onSuccess gets a URL string or a LoginResponse.
 */
public interface SsoListener {
  void onSuccess(Object data);
  void onError(String message);
}
