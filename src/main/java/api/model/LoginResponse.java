/*
 * Login envelope with a status code, message and token at top level, plus a UserProfile payload.
 */
package api.model;

public final class LoginResponse {
  private UserProfile data;
  private String token;
  private int code;
  private String msg;

  public UserProfile getData() {
    return data;
  }

  public String getToken() {
    return token;
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }
}
