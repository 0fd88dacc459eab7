/*
 * Carries a single authorization URL, read back through getAuthUrl.
 */
package api.model;

public final class AuthUrlData {
  private String auth_url;

  public String getAuthUrl() {
    return auth_url;
  }
}
