/*
 * Gathers shared survey constants and two colour helpers. Several enums tie question, validator,
 * language and page types to names. Some of them also carry a numeric code and a title. Nested
 * classes hold the string keys and action names for intents and broadcasts. The colour helpers
 * take an ARGB int, move each colour channel toward white or toward black by a ratio, and leave
 * alpha unchanged.
 */
package me.torririo.easysurvey;

import android.graphics.Color;

import me.torririo.easysurvey.model.ExtraOption;

public class SurveyCore {

    public enum SurveyValidatorType {
        Min, Max, Required
    }

    /**
     * Each constant pairs a numeric code with a display title. getSurveyQuestionTypeByType maps a
     * code back to its constant.
     */
    public enum SurveyQuestionType {
        MultiChoice(772530000, "\u0686\u0646\u062f_\u0627\u0646\u062a\u062e\u0627\u0628\u06cc"),
        SingleChoice(772530001, "\u062a\u06a9_\u0627\u0646\u062a\u062e\u0627\u0628\u06cc"),
        Date(772530002, "\u062a\u0627\u0631\u06cc\u062e"),
        Text(772530003, "\u0645\u062a\u0646\u06cc_\u0639\u062f\u062f\u06cc"),
        File(772530004, "\u0641\u0627\u06cc\u0644");

        int type;
        String title;

        SurveyQuestionType(int type, String title) {
            this.type = type;
            this.title = title;
        }

        /**
         * MultiChoice's own code has no case and falls through to default, as does any unknown
         * code. For example, 772530003 gives Text, while 5 gives MultiChoice.
         */
        public static SurveyQuestionType getSurveyQuestionTypeByType(int type) {
            switch (type) {
                case 772530001:
                    return SurveyQuestionType.SingleChoice;
                case 772530002:
                    return SurveyQuestionType.Date;
                case 772530003:
                    return SurveyQuestionType.Text;
                case 772530004:
                    return SurveyQuestionType.File;
                default:
                    return SurveyQuestionType.MultiChoice;
            }
        }

        /**
         * @return The title value of this question type
         */
        public final String getTitle() {
            return title;
        }

        /**
         * @return The type value of this question type
         */
        public final int getType() {
            return type;
        }
    }

    public enum QuestionType {
        Text, TrueFalse, NumberValue, MultiOption, MultiOptionSingleChoice, Date, DateRange, Spinner, Column, File
    }

    /**
     * These codes use the same numbers as the first three question-type codes. An int alone
     * therefore does not show which enum it belongs to.
     */
    public enum LanguageType {

        EN("\u0627\u0646\u06af\u0644\u06cc\u0633\u06cc ", 772530000),
        Persian("\u0641\u0627\u0631\u0633\u06cc", 772530001),
        Both("\u0647\u0631 \u062f\u0648", 772530002);

        private String title;
        private int type;

        LanguageType(String title, int type) {
            this.title = title;
            this.type = type;
        }

        /**
         * @return The type value of this language type
         */
        public final int getType() {
            return type;
        }

        /**
         * @return The title value of this language type
         */
        public final String getTitle() {
            return title;
        }
    }

    public enum dateType {
        FROM_DATE, TO_DATE
    }

    public enum BroadcastPageType {
        Intro, Question
    }

    /**
     * These values spell the same names as the BroadcastPageType constants, so a constant's name()
     * matches the string here.
     */
    public static class BroadcastPage {
        public final static String INTRO = "Intro";
        public final static String QUESTION = "Question";
    }

    public static class BroadcastParameter {
        public final static String PAGE_TYPE = "pageType";
        public final static String ANSWER = "answer";
    }

    public final static String BROADCAST_SURVEY_BUTTON_CLICKED = "SurveyButtonClicked";
    public final static String BROADCAST_SURVEY_BACK_BUTTON_CLICKED = "SurveyBackButtonClicked";
    public final static String BROADCAST_SURVEY_SUBMIT_BUTTON_CLICKED = "SurveySubmitButtonClicked";

    /**
     * Some values differ from their constant names. For example, SURVEY is "AnswerSheet". Callers
     * must use the constants rather than retyping the names.
     */
    public static class SurveyIntent {
        public final static String CONDITIONAL_MODE = "conditionalmode";
        public final static String ISQUESTIONER = "isQuestioner";
        public final static String SURVEY = "AnswerSheet";
        public final static String SURVEY_OPTION = "SurveyOption";
        public final static String SURVEY_INTRO = "SurveyIntro";
        public final static String SURVEY_QUESTION = "SurveyQuestion";
        public final static String SURVEY_QUESTION_INDEX = "SurveyQuestionIndex";
        public final static String SURVEY_TOTAL_QUESTIONS = "SurveyTotalQuestions";
        public final static String ISLOGIN = "ISLOGIN";


        public static final String TITLE = "title";
        public static final String ANSWERS = "Answers";
    }

    /**
     * Returns false for a null option and for a custom layout of 0, so 0 counts as having no
     * custom view.
     */
    public static Boolean hasCustomView(ExtraOption option) {
        return null != option && option.getCustomLayout() != 0;
    }

    /**
     * Each channel becomes c*(1-ratio) + 255*ratio, a move toward 255 by the given ratio, and
     * alpha is kept. With ratio 0.2, a channel of 100 comes out near 131: 80 + 51, truncated by
     * the int cast. A ratio of 1 gives white.
     */
    public static int lighter(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        r = (int) ((r * (1 - ratio) / 255 + ratio) * 255);
        g = (int) ((g * (1 - ratio) / 255 + ratio) * 255);
        b = (int) ((b * (1 - ratio) / 255 + ratio) * 255);
        int lighter = Color.argb(a, r, g, b);
        return lighter;
    }

    /**
     * Each channel is scaled by (1 - ratio) and alpha is kept. With ratio 0.2, a channel of 100
     * becomes 80; ratio 0 leaves the colour unchanged and ratio 1 gives black.
     */
    public static int darker(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        // The cast truncates toward zero. With ratio 0.3, a channel of 101 gives 70.7, which
        // becomes 70.
        r = (int) (r * (1 - ratio));
        g = (int) (g * (1 - ratio));
        b = (int) (b * (1 - ratio));
        int darker = Color.argb(a, r, g, b);
        return darker;
    }
}
