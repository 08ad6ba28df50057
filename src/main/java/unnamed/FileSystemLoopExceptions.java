package unnamed;

import java.nio.file.FileSystemLoopException;

/**
 * Creates instances of {@code FileSystemLoopException}.
 */
public final class FileSystemLoopExceptions {

  /**
   * Returns a new instance of {@code FileSystemLoopException}.
   * @param file The file
   */
  public static FileSystemLoopException create(String file) {
    // The given string is what getFile() returns. The exception is created, not thrown.
    return new FileSystemLoopException(file);
  }
}
