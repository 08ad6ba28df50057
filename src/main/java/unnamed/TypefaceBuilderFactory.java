/*
 * Creates a Typeface.Builder that loads a font from the given file.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.File;

public final class TypefaceBuilderFactory {
    public static Typeface.Builder createBuilder(File file) {
        return new Typeface.Builder(file);
    }
}
