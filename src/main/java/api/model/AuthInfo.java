package api.model;

/**
 * Authentication details; exposes the method string nested in AuthWrapper.
 */
public final class AuthInfo {
  public String getMethod() {
    return null;
  }
}
