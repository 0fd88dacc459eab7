package api.model;

/**
 * Response envelope holding a code, a message and AuthUrlData.
 */
public final class AuthUrlResponse {
  public AuthUrlData getData() {
    return null;
  }

  public int getCode() {
    return 0;
  }

  public String getMsg() {
    return null;
  }
}
