package api.model;

/**
 * Login reply with a code, a message, a token and a UserProfile.
 */
public final class LoginResponse {
  public UserProfile getData() {
    return null;
  }

  public String getToken() {
    return null;
  }

  public int getCode() {
    return 0;
  }

  public String getMsg() {
    return null;
  }
}
