/*
 * Creates a Typeface.Builder that reads font data from the given file descriptor.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.FileDescriptor;

public final class TypefaceBuilders {
    public static Typeface.Builder createBuilder(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }
}
