package api.model;

/**
 * Wraps AuthInfo under the "authentication" part of the payload.
 */
public final class AuthWrapper {
  public AuthInfo getAuthentication() {
    return null;
  }
}
