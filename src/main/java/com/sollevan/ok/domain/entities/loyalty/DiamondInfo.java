/*
 * Holds the display data for one diamond tier: a name, an image link, an integer type code and a
 * colour code string. Each getter and setter reads or writes one field directly, with no
 * validation or conversion.
 */
package com.sollevan.ok.domain.entities.loyalty;

public class DiamondInfo {

    /**
     * Fields are package-private, so other classes in this package can read or change them without
     * going through the accessors.
     */
    String DiamondName;
    String DiamondImageLink;
    /**
     * A primitive int, so it reads 0 when never set, while the string fields stay null.
     */
    int DiamondTypeCode;
    String ColorCode;

    public String getDiamondName() {
        return DiamondName;
    }

    public void setDiamondName(String diamondName) {
        DiamondName = diamondName;
    }

    public String getDiamondImageLink() {
        return DiamondImageLink;
    }

    public void setDiamondImageLink(String diamondImageLink) {
        DiamondImageLink = diamondImageLink;
    }

    public int getDiamondTypeCode() {
        return DiamondTypeCode;
    }

    public void setDiamondTypeCode(int diamondTypeCode) {
        DiamondTypeCode = diamondTypeCode;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }
}
