package api.model;

/**
 * Response envelope holding a status code, a message and an AuthWrapper.
 */
public final class AuthResponse {
  public AuthWrapper getData() {
    return null;
  }

  public int getCode() {
    return 0;
  }

  public String getMsg() {
    return null;
  }
}
