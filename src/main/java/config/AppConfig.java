/*
 * Holds the partner id and the server address that sign-in and every request read.
 */
package config;

/**
 * Build-time settings of this partner's app.
 */
public final class AppConfig {
  /** The partner code, as in the package name. */
  public static final int CLIENT_ID = 2125154;

  /**
   * The library server's address; the system property kubuku.server points the app elsewhere,
   * e.g. at a server on this machine.
   */
  public static String serverUrl() {
    // Read on every call, so a property set at runtime applies to later requests; the default ends
    // with a slash, so paths are appended directly.
    return System.getProperty("kubuku.server", "https://library.example/api/");
  }

  private AppConfig() {}
}
