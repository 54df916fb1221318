/*
 * Lazily loads the app's typefaces from assets and caches them in one shared instance. getFont
 * maps a numeric font type to one of the getters. Each getter reads its .ttf file through
 * MasterApplication's assets only on first use and returns the same Typeface afterwards.
 */
package com.sollevan.ok.utility;

import android.graphics.Typeface;

import com.sollevan.ok.base.MasterApplication;

public final class FontManager {

    private static FontManager instance;
    private Typeface iranSansFont;
    private Typeface iranSansBoldFont;
    private Typeface yekanFont;
    private Typeface productSansFont;
    private Typeface productSansBoldFont;

    private FontManager() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static FontManager getInstance() {
        if (instance == null)
            instance = new FontManager();
        return instance;
    }

    /**
     * Only 2, 4, 5 and 6 pick other fonts; every other value, including 0, 1, 3 and negatives,
     * falls through to getIranSans.
     */
    public final Typeface getFont(int fontType) {
        Typeface typeface;
        switch (fontType) {
            case 2:
                typeface = getIranSansBold();
                break;
            case 4:
                typeface = getYekan();
                break;
            case 5:
                typeface = getProductSans();
                break;
            case 6:
                typeface = getProductSansBold();
                break;
            default:
                typeface = getIranSans();
                break;
        }
        return typeface;
    }

    public final Typeface getIranSans() {
        // A null field means the font is not loaded yet, so createFromAsset runs once per font and
        // later calls reuse the stored Typeface; the other getters below follow the same pattern.
        if (iranSansFont == null)
            iranSansFont = Typeface.createFromAsset(MasterApplication.getInstance().getAssets(), "fonts/iran_sans_mobile.ttf");
        return iranSansFont;
    }

    public final Typeface getIranSansBold() {
        if (iranSansBoldFont == null)
            iranSansBoldFont = Typeface.createFromAsset(MasterApplication.getInstance().getAssets(), "fonts/iran_sans_mobile_bold.ttf");
        return iranSansBoldFont;
    }

    public final Typeface getYekan() {
        if (yekanFont == null)
            yekanFont = Typeface.createFromAsset(MasterApplication.getInstance().getAssets(), "fonts/IRANYekanMobileRegular.ttf");
        return yekanFont;
    }

    public final Typeface getProductSans() {
        if (productSansFont == null)
            productSansFont = Typeface.createFromAsset(MasterApplication.getInstance().getAssets(), "fonts/product_sans.ttf");
        return productSansFont;
    }

    public final Typeface getProductSansBold() {
        if (productSansBoldFont == null)
            productSansBoldFont = Typeface.createFromAsset(MasterApplication.getInstance().getAssets(), "fonts/product-sans-bold.ttf");
        return productSansBoldFont;
    }

}
