package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the app's assets once and keeps them. The path pattern takes the style
 * name, e.g. ("fonts/Handlee-%s.ttf", "Regular") loads fonts/Handlee-Regular.ttf.
 */
public final class TypefaceLoader {

    private static TypefaceLoader instance;

    private final Context context;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    private TypefaceLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TypefaceLoader getInstance(Context context) {
        if (instance == null) {
            instance = new TypefaceLoader(context);
        }
        return instance;
    }

    public synchronized Typeface getTypeface(String pathPattern, String style) {
        String path = String.format(pathPattern, style);
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            typefaces.put(path, typeface);
        }
        return typeface;
    }
}
