package api.model;

/**
 * Payload carrying the authentication URL string.
 */
public final class AuthUrlData {
  public String getAuthUrl() {
    return null;
  }
}
