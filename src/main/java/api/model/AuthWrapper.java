/*
 * Nests AuthInfo between AuthResponse and its authentication method.
 */
package api.model;

public final class AuthWrapper {
  private AuthInfo authentication;

  public AuthInfo getAuthentication() {
    return authentication;
  }
}
