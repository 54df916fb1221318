package com.sollevan.ok.ui.fragment.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.event.EventBusSurvey;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitSurvey;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainTabs;
import com.sollevan.ok.ui.activity.surveydetail.SurveyDetailActivity;
import com.sollevan.ok.ui.fragment.survey.filter.SurveyFilterFragment;
import com.sollevan.ok.ui.fragment.survey.list.SurveyListFragment;
import com.sollevan.ok.ui.fragment.survey.survey.SurveyFragment;

import me.torririo.easysurvey.fragment.EasySurveyAnswerFragment;
import me.torririo.easysurvey.fragment.SurveyActivity;
import me.torririo.easysurvey.fragment.SurveyMultiChoiceFragment;
import me.torririo.easysurvey.fragment.SurveyNumberFragment;
import me.torririo.easysurvey.fragment.SurveyRadioGroupFragment;
import me.torririo.easysurvey.fragment.SurveyTextInputFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.ClubServer;

/**
 * More, Surveys: the not-answered list, a survey opened, its questions answered on the survey
 * library's pages (one answer out of the question's range first), and the answer sheet posted.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /**
     * The survey screens an earlier test left open keep their receivers in the local broadcast
     * manager, which outlives the test; each test starts with a new one.
     */
    @Before
    public void newBroadcasts() throws Exception {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void answerASurvey() throws Exception {
        MainTabs tabs = MainTabs.open();
        tabs.pressMoreItem("MoreSurvey");
        assertTrue(AppDriver.waitFor(() -> rows(tabs.activity) != null && rows(tabs.activity).getChildCount() == 2));
        RecyclerView rows = rows(tabs.activity);
        String texts = AppDriver.texts(rows).toString();
        assertTrue(texts, texts.contains("Service at the branches") && texts.contains("Delivery times"));
        assertTrue(texts, texts.contains("Published: 1405/08/10") && texts.contains("Expires: 1405/12/10"));

        AppDriver.click(rows.getChildAt(0));
        Intent detailIntent = shadowOf(tabs.activity).getNextStartedActivity();
        assertEquals("SV-1001", detailIntent.getStringExtra("trackingCode"));
        SurveyDetailActivity detail = Robolectric.buildActivity(SurveyDetailActivity.class, detailIntent).setup().get();
        ShadowActivity.IntentForResult libIntent = waitForStarted(detail);
        Activity survey = Robolectric.buildActivity(SurveyActivity.class, libIntent.intent).setup().get();
        AppDriver.idle();

        // 45 is above the question's 1 to 30: the page stays, with the library's message
        SurveyNumberFragment number = AppDriver.fragment(survey, SurveyNumberFragment.class);
        ((EditText) number.getView().findViewById(R.id.editText_survey_input)).setText("45");
        next(survey);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("30"));
        assertNotNull(AppDriver.fragment(survey, SurveyNumberFragment.class));
        ((EditText) number.getView().findViewById(R.id.editText_survey_input)).setText("4");
        next(survey);

        SurveyRadioGroupFragment choice = AppDriver.fragment(survey, SurveyRadioGroupFragment.class);
        ViewGroup group = choice.getView().findViewById(choice.getRadioGroupViewId());
        AppDriver.click(group.getChildAt(0).findViewById(R.id.rb_readiobutton_by_textfild));
        next(survey);

        SurveyTextInputFragment text = AppDriver.fragment(survey, SurveyTextInputFragment.class);
        ((EditText) text.getView().findViewById(R.id.editText_survey_input)).setText("More parking please");
        next(survey);

        // Three ticks where two at most are allowed: the page stays
        SurveyMultiChoiceFragment several = AppDriver.fragment(survey, SurveyMultiChoiceFragment.class);
        ViewGroup boxes = several.getView().findViewById(R.id.lib_layout_survey_input);
        for (int i = 0; i < 3; i++) {
            AppDriver.click(boxes.getChildAt(i).findViewById(R.id.checkbox_sample));
        }
        ShadowToast.reset();
        next(survey);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("2"));
        AppDriver.click(boxes.getChildAt(1).findViewById(R.id.checkbox_sample));
        next(survey);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_positive_button));

        assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());
        shadowOf(detail).receiveResult(libIntent.intent, Activity.RESULT_OK, shadowOf(survey).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("Survey/SaveFlatSurvey").size() == 1));
        JsonObject sheet = ClubServer.getReceived("Survey/SaveFlatSurvey").get(0);
        assertEquals("SV-1001", sheet.get("TrackingCode").getAsString());
        assertEquals("09120000001", sheet.get("PrimaryMobile").getAsString());
        JsonArray answers = sheet.getAsJsonArray("Answers");
        assertEquals("4", answers.get(0).getAsJsonObject().get("sv_number").getAsString());
        assertEquals("o-1", answers.get(1).getAsJsonObject().get("sv_optionquestionid").getAsString());
        assertEquals("More parking please", answers.get(2).getAsJsonObject().get("sv_text").getAsString());
        assertEquals("o-4", answers.get(3).getAsJsonObject().get("sv_optionquestionid").getAsString());
        assertEquals("o-6", answers.get(4).getAsJsonObject().get("sv_optionquestionid").getAsString());
        assertTrue(AppDriver.waitFor(detail::isFinishing));
    }

    @Test
    public void answeredSurveysAndTheFilter() throws Exception {
        MainTabs tabs = MainTabs.open();
        tabs.pressMoreItem("MoreSurvey");
        assertTrue(AppDriver.waitFor(() -> rows(tabs.activity) != null));

        // The answered tab: the server's answers shown read-only, as numbers, option names, text
        SurveyFragment screen = AppDriver.fragment(tabs.activity, SurveyFragment.class);
        ((ViewPager) screen.getView().findViewById(R.id.viewpager_survey)).setCurrentItem(0);
        assertTrue(AppDriver.waitFor(() -> rows(tabs.activity).getChildCount() == 1));
        AppDriver.click(rows(tabs.activity).getChildAt(0));
        Intent detailIntent = shadowOf(tabs.activity).getNextStartedActivity();
        assertTrue(detailIntent.getBooleanExtra("isAnswered", false));
        SurveyDetailActivity detail = Robolectric.buildActivity(SurveyDetailActivity.class, detailIntent).setup().get();
        Activity survey = Robolectric.buildActivity(SurveyActivity.class, waitForStarted(detail).intent).setup().get();
        AppDriver.idle();
        RecyclerView answers = (RecyclerView) AppDriver.fragment(survey, EasySurveyAnswerFragment.class).getView();
        AppDriver.layout(answers);
        String shown = AppDriver.texts(answers).toString();
        assertTrue(shown, shown.contains("4.0") && shown.contains("Well") && shown.contains("More parking please")
                && shown.contains("A bakery") && shown.contains("More tills"));

        // The filter: gifts only and an answer text go with the next list request
        AppDriver.click(screen.getView().findViewById(R.id.imageview_survey_toolbar_filter));
        SurveyFilterFragment filter = AppDriver.fragment(tabs.activity, SurveyFilterFragment.class);
        AppDriver.click(filter.getView().findViewById(R.id.checkbox_fr_survay_filter_score));
        ((EditText) filter.getView().findViewById(R.id.matrialEditText_fr_survay_filter_Answer)).setText("parking");
        int asked = ClubServer.getReceived("Survey/GetSurveyByWelriTiaId").size();
        AppDriver.click(filter.getView().findViewById(R.id.button_survey_filter_submit));
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("Survey/GetSurveyByWelriTiaId").size() > asked));
        JsonObject query = ClubServer.getReceived("Survey/GetSurveyByWelriTiaId").get(asked);
        assertTrue(query.get("HasGift").getAsBoolean());
        assertEquals("parking", query.get("AnswerFilter").getAsString());
    }

    @Test
    public void eachSubmitAsksForTheSameRange() throws Exception {
        MainTabs tabs = MainTabs.open();
        tabs.pressMoreItem("MoreSurvey");
        assertTrue(AppDriver.waitFor(() -> rows(tabs.activity) != null));
        int asked = ClubServer.getReceived("Survey/GetSurveyByWelriTiaId").size();

        // Two surveys submitted one after the other: the list is asked again for the same dates
        for (int i = 1; i <= 2; i++) {
            EventBus.getDefault().postSticky(new EventBusSubmitSurvey());
            int count = asked + i;
            assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("Survey/GetSurveyByWelriTiaId").size() == count));
        }
        List<JsonObject> queries = ClubServer.getReceived("Survey/GetSurveyByWelriTiaId");
        // The day alone: the two requests are a moment apart
        assertEquals(queries.get(asked).get("FromDate").getAsString().substring(0, 10),
                queries.get(asked + 1).get("FromDate").getAsString().substring(0, 10));
    }

    @Test
    public void declineToFinishEarly() throws Exception {
        // "Badly" ends the survey once the user confirms; the user declines and answers "Well"
        String survey = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "Survey/GetFlatSurvey.json")), StandardCharsets.UTF_8);
        ClubServer.setAnswer("Survey/GetFlatSurvey", survey.replace("\"Name\": \"Badly\",", "\"Name\": \"Badly\", \"FinishSurvey\": true,"));
        Activity screen = openSurvey();
        SurveyNumberFragment number = AppDriver.fragment(screen, SurveyNumberFragment.class);
        ((EditText) number.getView().findViewById(R.id.editText_survey_input)).setText("4");
        next(screen);

        SurveyRadioGroupFragment choice = AppDriver.fragment(screen, SurveyRadioGroupFragment.class);
        ViewGroup group = choice.getView().findViewById(choice.getRadioGroupViewId());
        AppDriver.click(group.getChildAt(1).findViewById(R.id.rb_readiobutton_by_textfild));
        next(screen);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_negative_button));
        AppDriver.click(group.getChildAt(0).findViewById(R.id.rb_readiobutton_by_textfild));
        next(screen);

        // The answer goes to the question shown, and the next question follows
        assertNotNull(AppDriver.fragment(screen, SurveyTextInputFragment.class));
    }

    @Test
    public void aDraftAnswerClearedIsNotSent() throws Exception {
        // A draft reopened with its answers; the user empties the optional text and goes on
        String survey = new String(Files.readAllBytes(Paths.get(ClubServer.DATA_DIR, "Survey/GetFlatSurvey.json")), StandardCharsets.UTF_8);
        ClubServer.setAnswer("Survey/GetFlatSurvey", survey.replace("\"IsDraft\": false", "\"IsDraft\": true")
                .replace("\"Mandatory\": false,", "\"Mandatory\": false, \"CanEditAfterAnswer\": true,"));
        Activity screen = openSurvey();
        next(screen);
        next(screen);
        EditText text = AppDriver.fragment(screen, SurveyTextInputFragment.class).getView().findViewById(R.id.editText_survey_input);
        assertEquals("More parking please", text.getText().toString());
        text.setText("");
        next(screen);
        next(screen);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_positive_button));
        shadowOf(detail).receiveResult(libIntent.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("Survey/SaveFlatSurvey").size() == 1));
        String sent = ClubServer.getReceived("Survey/SaveFlatSurvey").get(0).getAsJsonArray("Answers").toString();
        assertTrue(sent, sent.contains("o-4") && !sent.contains("More parking please"));
    }

    @Test
    public void answerAnEnglishTable() throws Exception {
        Activity screen = openSurveyOf("{\"QuestionID\": \"q-9\", \"Name\": \"What did you buy?\", \"questiontype\": 772530005, \"LanguageType\": 772530000,"
                + " \"MaxRowNumber\": 1, \"MinRowNumber\": 1, \"Mandatory\": true,"
                + " \"Columns\": [{\"ColumnId\": \"c-1\", \"ColumnCaption\": \"Item\", \"ColumnIsOptional\": false}]}");

        // The English table's empty cell shows; the answer typed in it is sent
        EditText cell = (EditText) AppDriver.inRow(screen.findViewById(R.id.expandableListView_Survey_column), "Item", R.id.editText_row_column);
        cell.setText("Bread");
        next(screen);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_positive_button));
        shadowOf(detail).receiveResult(libIntent.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> ClubServer.getReceived("Survey/SaveFlatSurvey").size() == 1));
        JsonObject answer = ClubServer.getReceived("Survey/SaveFlatSurvey").get(0).getAsJsonArray("Answers").get(0).getAsJsonObject();
        assertEquals("Bread", answer.get("sv_text").getAsString());
        assertEquals("c-1", answer.get("sv_columnid").getAsString());
    }

    @Test
    public void aSubmitReachesTheSurveyScreenAfterTurning() throws Exception {
        MainTabs.open();
        ActivityController<com.sollevan.ok.ui.activity.survey.SurveyActivity> controller =
                Robolectric.buildActivity(com.sollevan.ok.ui.activity.survey.SurveyActivity.class).setup();
        AppDriver.idle();
        // The phone turned: the screen is made again
        controller.recreate();
        AppDriver.idle();
        SurveyFragment shown = AppDriver.shown(controller.get(), SurveyFragment.class);

        // What the detail screen posts once a survey is submitted: the screen in front shows the surveys again
        EventBus.getDefault().postSticky(new EventBusSurvey());
        AppDriver.idle();
        assertNotSame(shown, AppDriver.fragment(controller.get(), SurveyFragment.class));
    }

    @Test
    public void aCameraPhotoKeepsItsShape() throws Exception {
        Activity screen = openSurveyOf("{\"QuestionID\": \"q-9\", \"Name\": \"A photo of the shelf\", \"questiontype\": 772530004,"
                + " \"FileSize\": 3000, \"FileExtension\": \".png,.jpg\", \"Mandatory\": true}");

        // The camera gives back its small landscape picture; the one kept is landscape too
        AppDriver.click(screen.findViewById(R.id.button_survey_file));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.cardView_take_image_chooser_camera));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
        TextView name = screen.findViewById(R.id.textview_fr_survy_filename);
        assertTrue(AppDriver.waitFor(() -> name.getText().toString().startsWith("Image-")));
        BufferedImage kept = ImageIO.read(new File(Environment.getExternalStorageDirectory(), "req_images/" + name.getText()));
        assertEquals(kept.getWidth() + "x" + kept.getHeight(), kept.getWidth() * 3, kept.getHeight() * 4);
    }

    @Test
    public void aReusedPictureCellShowsItsOwnOption() throws Exception {
        Activity screen = openSurveyOf("{\"QuestionID\": \"q-4\", \"Name\": \"What should we add?\", \"questiontype\": 772530000, \"PushButton\": true,"
                + " \"Mandatory\": true, \"Options\": ["
                + "{\"OptionId\": \"o-4\", \"Name\": \"A bakery\", \"PrimaryImage\": {\"Url\": \"" + ClubServer.getUrl() + "files/logo.png\"}, \"PermissibleNextQuestion\": []},"
                + "{\"OptionId\": \"o-5\", \"Name\": \"A pharmacy\", \"PermissibleNextQuestion\": []}]}");
        GridView grid = screen.findViewById(R.id.lib_layout_survey_input_image_layout);
        View bakery = grid.getChildAt(0);
        assertTrue(AppDriver.waitFor(() -> bakery.findViewById(R.id.iv_image_sample).getVisibility() == View.VISIBLE));

        // The grid hands the bakery's cell to the pharmacy, which has no picture
        View pharmacy = grid.getAdapter().getView(1, bakery, grid);
        assertEquals("A pharmacy", ((TextView) pharmacy.findViewById(R.id.textView_sample)).getText().toString());
        assertEquals(View.GONE, pharmacy.findViewById(R.id.iv_image_sample).getVisibility());
    }

    /** The detail screen of the survey opened by openSurvey, and its start of the library's screen. */
    private SurveyDetailActivity detail;
    private ShadowActivity.IntentForResult libIntent;

    /** The first survey of the not-answered list opened on the survey library's screen. */
    private Activity openSurvey() throws Exception {
        MainTabs tabs = MainTabs.open();
        tabs.pressMoreItem("MoreSurvey");
        assertTrue(AppDriver.waitFor(() -> rows(tabs.activity) != null && rows(tabs.activity).getChildCount() == 2));
        AppDriver.click(rows(tabs.activity).getChildAt(0));
        detail = Robolectric.buildActivity(SurveyDetailActivity.class, shadowOf(tabs.activity).getNextStartedActivity()).setup().get();
        libIntent = waitForStarted(detail);
        Activity survey = Robolectric.buildActivity(SurveyActivity.class, libIntent.intent).setup().get();
        AppDriver.idle();
        return survey;
    }

    /** openSurvey, on a survey of the one question given (its JSON). */
    private Activity openSurveyOf(String question) throws Exception {
        ClubServer.setAnswer("Survey/GetFlatSurvey", "{\"Success\": true, \"Data\": {\"Name\": \"Service at the branches\","
                + " \"QuestionnaireID\": \"Q-1001\", \"TrackingCode\": \"SV-1001\", \"CategoryQuestions\": [{\"Order\": 1, \"Questions\": ["
                + question + "]}]}}");
        return openSurvey();
    }

    /** The list of the survey tab shown. */
    private static RecyclerView rows(Activity activity) {
        SurveyFragment screen = AppDriver.fragment(activity, SurveyFragment.class);
        ViewPager pager = screen == null ? null : screen.getView().findViewById(R.id.viewpager_survey);
        SurveyListFragment list = null;
        for (Fragment page : pager == null ? new ArrayList<Fragment>() : screen.getChildFragmentManager().getFragments()) {
            if (page.getView() != null && page.getUserVisibleHint() && page instanceof SurveyListFragment) {
                list = (SurveyListFragment) page;
            }
        }
        if (list == null) {
            return null;
        }
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview_survey_list);
        AppDriver.layout(rows);
        return rows;
    }

    /** The survey library's screen, as the detail screen starts it for its result. */
    private static ShadowActivity.IntentForResult waitForStarted(Activity activity) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppDriver.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && SurveyActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        return started[0];
    }

    private static void next(Activity survey) {
        AppDriver.click(survey.findViewById(R.id.button_survey_submit));
    }
}
