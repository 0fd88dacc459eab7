/*
 * Read-only user record carried as the LoginResponse payload; snake_case fields are exposed
 * through camelCase getters, all strings except profile_complete.
 */
package api.model;

public final class UserProfile {
  private String id_user;
  private String username;
  private String nama;
  private String photo;
  private String url_foto;
  private String token;
  private String id_mitra;
  private String level;
  private String uuid;
  private String tgl_berakhir;
  /**
   * Held as an int, unlike every other field here, so an unset value reads as 0 rather than null.
   */
  private int profile_complete;

  public String getIdUser() {
    return id_user;
  }

  public String getUsername() {
    return username;
  }

  public String getNama() {
    return nama;
  }

  public String getPhoto() {
    return photo;
  }

  public String getUrlFoto() {
    return url_foto;
  }

  public String getToken() {
    return token;
  }

  public String getIdMitra() {
    return id_mitra;
  }

  public String getLevel() {
    return level;
  }

  public String getUuid() {
    return uuid;
  }


  public String getTglBerakhir() {
    return tgl_berakhir;
  }

  public int getProfileComplete() {
    return profile_complete;
  }

}
