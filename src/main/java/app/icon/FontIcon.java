/*
 * Contract for an icon given by a name, one character and its Typeface.
 */
package app.icon;

import android.graphics.Typeface;

public interface FontIcon {
    String getName ();

    char getCharacter ();

    String getFormattedName ();

    Typeface getTypeface ();
}
