/*
 * Loads typefaces from asset font files and keeps each one in a static cache keyed by its type
 * code, so each code is read from assets once per process. loadTypeface maps the type codes 20 to
 * 23 onto two font files. resolveTypeface first turns a font family, weight and style into one of
 * those codes.
 */
package ir.dorrora.mobilepayment.binder.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Handles loading typefaces from the "assets" folder and caches them by type.
 */
final class TypefaceLoader {

    /**
     * The capacity of 2 is only an initial size and grows as more codes are stored.
     */
    private static final SparseArray<Typeface> cache =
            new SparseArray<>(2);

    public static Typeface loadTypeface(Context context, int type) {
        Typeface typeface = cache.get(type);
        // On a miss the typeface is created and stored; later calls with the same code return the
        // cached object.
        if (typeface == null) {
            String assetPath;

            switch (type) {
                case 20: {
                    assetPath = "fonts/irsansregular.ttf";
                    break;
                }
                case 21: {
                    assetPath = "fonts/irsansbold.ttf";
                    break;
                }
                // Codes 22 and 23 use the same file as code 20 but are cached under their own
                // keys, so each gets its own Typeface object.
                case 22:
                case 23: {
                    assetPath = "fonts/irsansregular.ttf";
                    break;
                }
                default: {
                    // Thrown for any other code. TypefaceApplier reaches this from a view's
                    // constructor when the typeface attribute holds an unlisted value.
                    throw new IllegalArgumentException("Unknown `typeface` attribute value " + type);
                }
            }

            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(type, typeface);
        }
        return typeface;
    }


    /**
     * Accepts only font family 2 with style 0, and the weight picks the code: 0 gives 20, 4 gives
     * 21, 2 gives 22 and 6 gives 23. For example weight 4 and style 0 give code 21, which loads
     * fonts/irsansbold.ttf. Any other input throws IllegalArgumentException.
     */
    public static Typeface resolveTypeface(Context context, int fontFamily, int weight, int style) {
        if (fontFamily != 2) {
            throw new IllegalArgumentException("Unknown `fontFamily` attribute value " + fontFamily);
        }

        final int typefaceType;
        if (weight == 0) {
            if (style == 0) {
                typefaceType = 20;
            } else {
                throw new IllegalArgumentException("`textStyle` attribute value " + style
                        + " is not supported for this fontFamily " + fontFamily
                        + " and textWeight " + weight);
            }
        } else if (weight == 4) {
            if (style == 0) {
                typefaceType = 21;
            } else {
                throw new IllegalArgumentException("`textStyle` attribute value " + style
                        + " is not supported for this fontFamily " + fontFamily
                        + " and textWeight " + weight);
            }
        } else if (weight == 2) {
            if (style == 0) {
                typefaceType = 22;
            } else {
                throw new IllegalArgumentException("`textStyle` attribute value " + style
                        + " is not supported for this fontFamily " + fontFamily
                        + " and textWeight " + weight);
            }
        } else if (weight == 6) {
            if (style == 0) {
                typefaceType = 23;
            } else {
                throw new IllegalArgumentException("`textStyle` attribute value " + style
                        + " is not supported for this fontFamily " + fontFamily
                        + " and textWeight " + weight);
            }
        } else {
            throw new IllegalArgumentException("`textWeight` attribute value " + weight
                    + " is not supported for this font family " + fontFamily);
        }

        return loadTypeface(context, typefaceType);
    }
}
