/*
 * Eager singleton that stores nothing itself. Every getter and clear forwards to SurveyFilter's
 * singleton, so values set there show here at once, and clearing here empties that filter.
 */
package app.filter;

/**
 * The survey filter as the survey list screens read it; the values are SurveyFilter's.
 */
public final class SurveyPreference {

    private static final SurveyPreference instance = new SurveyPreference();

    public static SurveyPreference getInstance() {
        return instance;
    }

    private SurveyPreference() {
    }

    public String getFromDate() {
        return SurveyFilter.getInstance().getFromDate();
    }

    public String getToDate() {
        return SurveyFilter.getInstance().getToDate();
    }

    public String getAnswerText() {
        return SurveyFilter.getInstance().getAnswerText();
    }

    public String getQustionText() {
        return SurveyFilter.getInstance().getQustionText();
    }

    /**
     * Returns the boxed Boolean exactly as SurveyFilter gives it.
     */
    public Boolean isScore() {
        return SurveyFilter.getInstance().isScore();
    }

    public boolean isFilter() {
        return SurveyFilter.getInstance().isFilter();
    }

    public void clear() {
        SurveyFilter.getInstance().clear();
    }
}
