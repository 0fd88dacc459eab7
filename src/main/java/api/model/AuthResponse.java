/*
 * Envelope pairing a status code and message with an AuthWrapper payload.
 */
package api.model;

public final class AuthResponse {
  private AuthWrapper data;
  private int code;
  private String msg;

  public AuthWrapper getData() {
    return data;
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }
}
