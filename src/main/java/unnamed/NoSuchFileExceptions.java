/*
 * Builds a NoSuchFileException from a file, an other file and a reason, and returns it without
 * throwing.
 */
package unnamed;

import java.nio.file.NoSuchFileException;

public final class NoSuchFileExceptions {
  public static NoSuchFileException create(final String file, final String other,
      final String reason) {
    return new NoSuchFileException(file, other, reason);
  }
}
