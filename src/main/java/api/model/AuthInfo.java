/*
 * Holds the authentication method string that AuthWrapper exposes through its authentication
 * field.
 */
package api.model;

public final class AuthInfo {
  private String method;

  public String getMethod() {
    return method;
  }
}
