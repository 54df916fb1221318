/*
 * Holds the survey list's filter criteria (date range, answer text, question text and a score
 * flag) on top of BasePreferences, reading and writing through its sharedPreferences field.
 * Strings read as empty and the score flag as false when unset. isFilter treats any non-empty text
 * or a true score flag as an active filter, and clear passes the same five keys to the base class.
 */
package app.filter;

import com.sollevan.ok.base.BasePreferences;

public final class SurveyFilter extends BasePreferences {
    /**
     * Built when the class loads, so getInstance needs no null check.
     */
    private static SurveyFilter instance = new SurveyFilter ();

    private SurveyFilter () {
        super (instance, "survay_ok");
    }

    public static SurveyFilter getInstance () {
        return instance;
    }

    public final String getFromDate () {
        return sharedPreferences.getString ("from", "");
    }

    public final void setFromDate (String date) {
        sharedPreferences.edit ().putString ("from", date).apply ();
    }

    public final String getToDate () {
        return sharedPreferences.getString ("to", "");
    }

    public final void setToDate (String date) {
        sharedPreferences.edit ().putString ("to", date).apply ();
    }

    public final String getAnswerText () {
        return sharedPreferences.getString ("answer", "");
    }

    public final void setAnswerText (String text) {
        sharedPreferences.edit ().putString ("answer", text).apply ();
    }

    public final String getQustionText () {
        return sharedPreferences.getString ("qustion", "");
    }

    public final void setQustionText (String text) {
        sharedPreferences.edit ().putString ("qustion", text).apply ();
    }

    public final Boolean isScore () {
        // The primitive preference value is boxed into the Boolean return type.
        return sharedPreferences.getBoolean ("score", false);
    }

    public final void setIsScore (boolean isScore) {
        sharedPreferences.edit ().putBoolean ("score", isScore).apply ();
    }

    @Override
    public final boolean isFilter () {
        return getFromDate ().length () > 0 || getToDate ().length () > 0 || isScore () || getAnswerText ().length () > 0 || getQustionText ().length () > 0;
    }

    public final void clear () {
        super.clear ("to", "from", "score", "qustion", "answer");
    }
}
