/*
 * Lazily loads three Typefaces from the app's assets and caches each in a static field, so the
 * font file is read once and the same instance is returned afterwards.
 */
package ir.draritra.paymentmodule.Helper;

import android.content.Context;
import android.graphics.Typeface;

public final class FontProvider
{
    private static Typeface regularFont;
    private static Typeface boldFont;
    private static Typeface iconFont;

    /**
     * Only the first call that finds the field null reads the assets. Later calls ignore the
     * Context they are given and return the cached font.
     */
    public static Typeface getRegularFont(Context context)
    {
        if (regularFont == null)
            regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansRegular.ttf");

        return regularFont;
    }

    public static Typeface getBoldFont(Context context)
    {
        if (boldFont == null)
            boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansBold.ttf");

        return boldFont;
    }

    /**
     * Same caching as the other getters. The icon font comes from its own asset file, separate
     * from the two text fonts.
     */
    public static Typeface getIconFont(Context context)
    {
        if (iconFont == null)
            iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/sadadpayfonticon.ttf");

        return iconFont;
    }
}
