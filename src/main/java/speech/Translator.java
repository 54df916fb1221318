/*
 * Starts a translator's work from text and an activity; implementations return themselves.
 */
package speech;

import android.app.Activity;

public interface Translator {

    Translator initialize(String text, Activity activity);
}
