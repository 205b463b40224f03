/*
 * Caches typefaces read from the app's assets in a static map keyed by asset path, so a path that
 * loads once is never read again in this process.
 */
package utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/** Loads typefaces from the app's assets once per path. */
public final class FontLoader {

    private static final HashMap<String, Typeface> cache = new HashMap<>();

    private FontLoader() {
    }

    /** The typeface at assetPath, or null when the asset cannot be read as a font. */
    public static synchronized Typeface load(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                cache.put(assetPath, typeface);
            } catch (Exception exception) {
                // A failed read is not cached, so a later call with the same path tries the asset
                // again.
                return null;
            }
        }
        return typeface;
    }
}
