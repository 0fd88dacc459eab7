package api.model;

/**
 * Signed-in user record: ids, names, photo fields, token, level, uuid, expiry string and a
 * profile-complete integer.
 */
public final class UserProfile {
  public String getIdUser() {
    return null;
  }

  public String getUsername() {
    return null;
  }

  public String getNama() {
    return null;
  }

  public String getPhoto() {
    return null;
  }

  public String getUrlFoto() {
    return null;
  }

  public String getToken() {
    return null;
  }

  public String getIdMitra() {
    return null;
  }

  public String getLevel() {
    return null;
  }

  public String getUuid() {
    return null;
  }


  public String getTglBerakhir() {
    return null;
  }

  public int getProfileComplete() {
    return 0;
  }

}
