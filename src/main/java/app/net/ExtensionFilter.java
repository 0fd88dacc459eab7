/*
 * FilenameFilter for File.list or listFiles that accepts names with a given suffix.
 */
package app.net;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter {

  public final String extension;

  public ExtensionFilter(ApiManager manager, String extension) {
    this.extension = extension;
  }

  @Override public boolean accept(File dir, String fname) {
    // The check is case-sensitive: ".pdf" accepts "a.pdf" but not "a.PDF".
    return (fname.endsWith(extension));
  }

}
