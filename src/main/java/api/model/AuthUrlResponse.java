/*
 * Envelope pairing a status code and message with an AuthUrlData payload holding the URL.
 */
package api.model;

public final class AuthUrlResponse {
  private AuthUrlData data;
  private int code;
  private String msg;

  public AuthUrlData getData() {
    return data;
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }
}
