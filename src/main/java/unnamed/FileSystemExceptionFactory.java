package unnamed;

import java.nio.file.FileSystemException;

/**
 * A factory for creating FileSystemException objects
 */
public final class FileSystemExceptionFactory {
    /**
     * The file argument may be null; the exception then carries no file name.
     */
    public static FileSystemException create(String file) {
        return new FileSystemException(file);
    }
}
