/*
 * Loads one survey from the server, turns it into the easysurvey library's model for the view, and
 * sends the user's answers back. viewCreated chooses how the survey is requested: the questioner
 * draft call, the user's mobile, the device id, or, when none of these is available, a phone-state
 * permission request. Either response reaches showQuestionnaire. That method calls buildQuestions,
 * which fills either editable questions or read-only answers, depending on the model's answered
 * flag. When the library returns answers, answerSheetReceived flattens them with convertAnswers
 * into an AnswerSheet, stores it in the model and posts it. A successful save refreshes the survey
 * list, broadcasts the submission and closes the screen. The shared model holds the tracking code,
 * questionnaire id, authentication code and the questioner and answered flags between these calls.
 */
package com.sollevan.ok.ui.activity.surveydetail;

import android.text.InputType;
import android.view.Gravity;

import app.answer.RequestCategories;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter2;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SurveyApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.event.EventBusSurvey;
import com.sollevan.ok.domain.entities.eventbus.EventBusRefreshSurveys;
import com.sollevan.ok.domain.entities.survey.Answer;
import com.sollevan.ok.domain.entities.survey.AnswerSheet;
import com.sollevan.ok.domain.entities.survey.CategoryQuestion;
import com.sollevan.ok.domain.entities.survey.Questionnaire;
import com.sollevan.ok.domain.entities.webapiresponse.SurveyFlatResponse;
import com.sollevan.ok.utility.PermissionHelper;
import com.sollevan.ok.utility.PersianDateUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.AnswerMultiChoicesHelp;
import me.torririo.easysurvey.model.ColumnsHeader;
import me.torririo.easysurvey.model.EasySurveyAnswer;
import me.torririo.easysurvey.model.ExtraOption;
import me.torririo.easysurvey.model.PermissibleNextQuestion;
import me.torririo.easysurvey.model.QuestionOption;
import me.torririo.easysurvey.model.Survey;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyAnswerValidator;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.EasySurveyFileQuestion;
import me.torririo.easysurvey.question.Question;
import me.torririo.easysurvey.question.SurveyColumnQuestion;
import me.torririo.easysurvey.question.SurveyDateQuestion;
import me.torririo.easysurvey.question.SurveyMultiChoiceQuestion;
import me.torririo.easysurvey.question.SurveyNumberQuestion;
import me.torririo.easysurvey.question.SurveyRadioGroupQuestion;
import me.torririo.easysurvey.question.SurveyTextQuestion;
import me.torririo.easysurvey.question.SurveyTwoDateQuestion;
import me.torririo.easysurvey.view.EasySurveyFileOption;
import me.torririo.easysurvey.view.SurveyCheckBoxOption;
import me.torririo.easysurvey.view.SurveyEditTextOption;
import me.torririo.easysurvey.view.SurveyRadioButtonOption;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Presenter between the survey detail view and its model, and both the presenter and marker sides
 * of the contract. It owns the Retrofit survey API and a palette that colours question cards in
 * turn.
 */
final class SurveyDetailPresenter extends BasePresenter2<SurveyDetailContract.SurveyDetailView, SurveyDetailContract.SurveyDetailModel> implements SurveyDetailContract.SurveyDetailPresenterMarker, SurveyDetailContract.SurveyDetailPresenter {

    /**
     * Retrofit service created once in the constructor, and used for both the load call
     * (getFlatSurvey) and the save call (saveFlatSurvey).
     */
    private SurveyApi surveyApi;
    /**
     * Seven card background colours, picked by questions.size() % 7 in buildQuestions. The first
     * question gets blue, the seventh amber, and the eighth wraps back to blue.
     */
    private int[] colorResources = {R.color.md_blue_300, R.color.md_red_300, R.color.md_green_300, R.color.md_orange_300,
            R.color.md_cyan_300, R.color.md_pink_300, R.color.md_amber_300};

    SurveyDetailPresenter(SurveyDetailContract.SurveyDetailView view) {
        super(view);
        // Built here so that every request method below can use it without a null check.
        this.surveyApi = createRetrofit(SurveyApi.class);
    }

    @Override
    public SurveyDetailContract.SurveyDetailModel getModelInstance() {
        // The model gets this presenter, so it can reach back to it.
        return new SurveyDetailModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // Questioner mode skips the user and device identification below and loads the draft by
        // authentication code instead.
        if (getModel().isQuestioner()) {
            getuestionerDraftBySurvey();
            return;
        }

        final User userInfo = getModel().getUserInfo();
        // A cached user is identified by primary mobile, with an empty StreamId. Otherwise a
        // non-empty device id is sent as StreamId, with an empty mobile.
        if (userInfo != null) {
            fetchSurvey(getModel().getTrackingCode(), userInfo.getPrimaryMobile(), "", true);
        } else if (MasterApplication.getInstance().getId(getView().getActivity()).length() > 0) {
            fetchSurvey(getModel().getTrackingCode(), "", MasterApplication.getInstance().getId(getView().getActivity()), true);
        } else {
            // No request is made here. A retry comes only through
            // dialogSurveyDetailRetryButtonClicked, which runs viewCreated again.
            PermissionHelper.checkAndRequestPermissionsReadPhoneState(getView().getActivity());
        }
    }

    /**
     * Exactly one of mobile and id is non-empty when viewCreated calls this. RequestType carries
     * the loadDraft flag as a JSON boolean, and viewCreated always passes true.
     */
    private void fetchSurvey(String trackingCode, String mobile, String id, boolean loadDraft) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TrackingCode", trackingCode);
            jsonObject.put("PrimaryMobile", mobile);
            jsonObject.put("StreamId", id);
            jsonObject.put("RequestType", loadDraft);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response is handed to onFlatSurveyLoaded through the ObservableRequest wrapper,
        // which runTask runs.
        runTask(new ObservableRequest<>(this, surveyApi.getFlatSurvey(getBody(jsonObject))).onResponse(this::onFlatSurveyLoaded));

    }

    private void onFlatSurveyLoaded(SurveyFlatResponse response) {
        // Only the Data part of the response is used to build the screen.
        showQuestionnaire(response.Data);
    }

    @Override
    public void setTrackingCodeFromIntent(String trackingCode) {
        // The tracking code read here is later sent in the load request, used as the library
        // survey id, and copied onto the answer sheet.
        getModel().setTrackingCode(trackingCode);
    }

    @Override
    public void answerSheetReceived(String questionnaireGroupID, final List<SurveyAnswer> answers, boolean isDraft, String answerSheetID, boolean isQuestioner
            , String answerSheetDescription, long respOnTime, String lastQuestionDraft) {
        // A single SurveyAnswer can become zero, one or several server Answers, so the list is
        // filled by convertAnswers rather than mapped one to one.
        List<Answer> sv = new ArrayList<>();
        convertAnswers(answers, sv);

        AnswerSheet as = new AnswerSheet();
        as.setAnswers(sv);
        as.setTrackingCode(getModel().getTrackingCode());
        as.setAnswerSheetID(answerSheetID);
        as.setDescription(answerSheetDescription);

        as.setRespondTime(respOnTime);
        // The sheet date is the moment of submission, converted to server time, not the time the
        // survey was opened.
        as.setAnswerSheetDate(PersianDateUtils.convertDateToServerTime(Calendar.getInstance().getTime()));
        as.setDraft(isDraft);
        as.setLastQuestionDraft(lastQuestionDraft);
        // For a normal respondent this repeats viewCreated's rule: a mobile when a user is cached,
        // otherwise the device id when it is non-empty.
        User userCache = getModel().getUserInfo();
        if (userCache != null)
            as.setPrimaryMobile(userCache.getPrimaryMobile());
        else if (MasterApplication.getInstance().getId(getView().getActivity()).length() > 0) {
            as.setStreamId(MasterApplication.getInstance().getId(getView().getActivity()));
        }

        as.setQuestionnaireID(getModel().getQuestionnaireId());

        // A questioner sheet also needs the contact id. Of the two stream id writes in this block,
        // the one from the model comes last, so it replaces the device id set just above. The
        // authentication code is copied only when it is non-empty.
        if (userCache != null && isQuestioner) {
            as.setQuestionerId(userCache.getContactId());
            as.setStreamId(MasterApplication.getInstance().getId(getView().getActivity()));
            if (getModel().getServuyAuthenticationCode().length() > 0)
                as.setServuyAuthenticationCode(getModel().getServuyAuthenticationCode());
            as.setStreamId(getModel().getStreamId(getView().getActivity()));
        }
        // Kept in the model so dialogSurveySubmitRetryButtonClicked can resend this same sheet
        // without rebuilding it.
        getModel().setAnswerSheet(as);
        submitAnswerSheet(as);
    }

    /**
     * Gson serialises the whole AnswerSheet and the text is parsed back into a JSONObject for
     * getBody. If that fails, the fresh empty object from the first line is sent instead.
     */
    private void submitAnswerSheet(AnswerSheet as) {
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new GsonBuilder().create();
            jsonObject = new JSONObject(gson.toJson(as));
        } catch (Exception e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, surveyApi.saveFlatSurvey(getBody(jsonObject)))
                .onResponse(r -> onAnswerSheetSubmitted(as, r)));

    }

    private void onAnswerSheetSubmitted(AnswerSheet as, BaseServerResponse result) {
        as.isDraft();

        // Posted sticky so a survey list that subscribes after this screen closes still receives
        // the refresh request.
        EventBus.getDefault().postSticky(new EventBusRefreshSurveys());

        // The loading dialog is dismissed before the broadcast and finish, so it is not left over
        // a closing activity.
        getView().dismissLoadingDialog();
        final EventBusSurvey eventBusSurvey = new EventBusSurvey();
        getView().broadcastSurveySubmit(eventBusSurvey);
        getView().finishActivity();
    }

    /**
     * Appends to sv. Answers of most types go through the shared tail after the switch, which sets
     * the question id and adds the Answer. MultiOption and Column add their own Answers inside
     * loops and set the question id there. The MultiOption branch then nulls answerRequest, and a
     * Column Answer has the Column type, so the tail adds neither a second time. A type with no
     * case reaches the tail with the bare Answer created at the top of the loop.
     */
    private static void convertAnswers(final List<SurveyAnswer> answerSheet, List<Answer> sv) {
        for (int k = 0; k < answerSheet.size(); k++) {
            SurveyAnswer answerS = answerSheet.get(k);
            Answer answerRequest = new Answer();
            switch (answerS.getType()) {
                case Text:
                    answerRequest.setSv_text(answerS.getAnswerText());
                    answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.Text.getType());
                    answerRequest.setOption(RequestCategories.SurveyTextType.Text.getTitle());
                    answerRequest.setType(RequestCategories.SurveyQuestionType.Text.getTitle());
                    break;
                // The number is written as a string into both sv_number and sv_text. An answer of
                // 42 sends "42" in both fields.
                case NumberValue:
                    answerRequest.setSv_number(answerS.getAnswerInt() + "");
                    answerRequest.setSv_text(answerS.getAnswerInt() + "");
                    answerRequest.setOption(RequestCategories.SurveyTextType.Number.getTitle());
                    answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.Text.getType());
                    answerRequest.setType(RequestCategories.SurveyQuestionType.Text.getTitle());
                    break;
                case Date:
                    // Begin and end both null means a one-sided date taken from getAnswerDate. If
                    // either bound is set, the answer is sent as a two-sided range with both
                    // bounds.
                    if (answerS.getAnswerDateBegin() == null && answerS.getAnswerDateEnd() == null) {
                        answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.Date.getType());
                        answerRequest.setType(RequestCategories.SurveyQuestionType.Date.getTitle());
                        answerRequest.setOption(RequestCategories.SurveyDateType.OneSide.getTitle());
                        answerRequest.setSv_dateoption(RequestCategories.SurveyDateType.OneSide.getType());
                        answerRequest.setSv_firstdate(PersianDateUtils.convertDateToServerTime(answerS.getAnswerDate()));
                    } else {
                        answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.Date.getType());
                        answerRequest.setSv_dateoption(RequestCategories.SurveyDateType.TwoSide.getType());
                        answerRequest.setType(RequestCategories.SurveyQuestionType.Date.getTitle());
                        answerRequest.setOption(RequestCategories.SurveyDateType.TwoSide.getTitle());
                        answerRequest.setSv_firstdate(PersianDateUtils.convertDateToServerTime(answerS.getAnswerDateBegin()));
                        answerRequest.setSv_seconddate(PersianDateUtils.convertDateToServerTime(answerS.getAnswerDateEnd()));
                    }
                    break;
                // A range answer is always sent as two-sided, with the begin and end dates
                // converted to server time.
                case DateRange:
                    answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.Date.getType());
                    answerRequest.setType(RequestCategories.SurveyQuestionType.Date.getTitle());
                    answerRequest.setOption(RequestCategories.SurveyDateType.TwoSide.getTitle());
                    answerRequest.setSv_firstdate(PersianDateUtils.convertDateToServerTime(answerS.getAnswerDateBegin()));
                    answerRequest.setSv_seconddate(PersianDateUtils.convertDateToServerTime(answerS.getAnswerDateEnd()));
                    break;
                case MultiOptionSingleChoice:
                    // A null or empty choice id means nothing was picked. answerRequest becomes
                    // null, so the tail adds no Answer for this question.
                    if (answerS.getAnswerSingleChoice() != null
                            && answerS.getAnswerSingleChoice().length() > 0) {
                        answerRequest.setSv_optionquestionid(answerS.getAnswerSingleChoice());

                        answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.SingleChoice.getType());
                        answerRequest.setType(RequestCategories.SurveyQuestionType.SingleChoice.getTitle());

                        answerRequest.setSv_text(answerS.getAnswerText());
                    } else {
                        answerRequest = null;
                    }
                    break;
                case MultiOption:
                    // Adds one Answer for each selected choice, each carrying its own option id
                    // and free text. Two ticked boxes produce two Answers with the same question
                    // id.
                    for (int boxItem = 0; boxItem < answerS.getAnswerMultiChoices().size(); boxItem++) {
                        answerRequest = new Answer();
                        AnswerMultiChoicesHelp selectedItem = answerS.getAnswerMultiChoices().get(boxItem);
                        answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.MultiChoice.getType());
                        answerRequest.setSv_optionquestionid(selectedItem.getOptionquestionid());
                        answerRequest.setSv_text(selectedItem.getSvTExt());
                        answerRequest.setSv_questionid(answerS.getQuestionCode());

                        answerRequest.setType(RequestCategories.SurveyQuestionType.MultiChoice.getTitle());
                        sv.add(answerRequest);
                    }
                    // Nulled so the shared tail does not add the last choice a second time.
                    answerRequest = null;
                    break;
                case File:
                    answerRequest.setSv_fileInputByte(answerS.getFile());
                    answerRequest.setSv_fileInputName(answerS.getFileName());
                    answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.File.getType());
                    answerRequest.setType(RequestCategories.SurveyQuestionType.File.getTitle());
                    break;
                case Column:
                    // Adds one Answer per cell header. The header's text replaces the answer text
                    // set two calls earlier, and the row index is shifted from zero-based to
                    // one-based: row 0 is sent as 1.
                    for (ColumnsHeader columnheader : answerS.getColumnsHeaderList()) {
                        answerRequest = new Answer();
                        answerRequest.setSv_text(answerS.getAnswerText());
                        answerRequest.setQuestionType(RequestCategories.SurveyQuestionType.Column.getType());
                        answerRequest.setType(RequestCategories.SurveyQuestionType.Column.getTitle());
                        answerRequest.setSv_text(columnheader.getSv_text());
                        answerRequest.setSv_columnid(columnheader.getColumnId());
                        answerRequest.setSv_columnrowindex(columnheader.getSv_columnrowindex() + 1);
                        answerRequest.setSv_questionid(answerS.getQuestionCode());
                        sv.add(answerRequest);
                    }
                    break;
                default:
                    break;
            }
            // Column Answers are skipped here because their loop already added them, question id
            // included.
            if (answerRequest != null && answerRequest.getQuestionType() != RequestCategories.SurveyQuestionType.Column.getType()) {
                answerRequest.setSv_questionid(answerS.getQuestionCode());
                // An option id of "-1" is never sent. A null option id, as in text, number, date
                // and file answers, passes this check.
                if (answerRequest.getSv_optionquestionid() == null || !answerRequest.getSv_optionquestionid().equals("-1")) {
                    sv.add(answerRequest);
                }
            }
        }
    }

    @Override
    public void dialogSurveySubmitRetryCancelled() {
        // Cancelling the save retry closes the screen, and the answers built for this sheet are
        // not sent.
        getView().finishActivity();
    }

    @Override
    public void dialogSurveySubmitRetryButtonClicked() {
        // Resends the sheet stored by answerSheetReceived, so it keeps its original date and
        // identifiers.
        submitAnswerSheet(getModel().getAnswerSheet());
    }

    @Override
    public void dialogSurveyDetailRetryButtonClicked() {
        // Runs the whole load decision again. That can end in another permission request rather
        // than a fetch.
        viewCreated();
    }


    @Override
    public void dialogSurveyDetailRetryCancelled() {
        getView().finishActivity();
    }

    @Override
    public void setIsAnsweredFromIntent(Boolean isAnswered) {
        // This flag makes buildQuestions produce read-only answers instead of questions, and it is
        // passed to the library as the answer mode.
        getModel().setIsAnswered(isAnswered);
    }

    @Override
    public String getQuestionaireCode() {
        // Returns the id stored by showQuestionnaire once a response has arrived, or whatever
        // setQuestionaireId stored before that.
        return getModel().getQuestionnaireId();
    }

    @Override
    public void setQuestionaireId(String questionaireId) {
        getModel().setQuestionnaireId(questionaireId);
    }

    @Override
    public void setTitleFromIntent(String title) {
        getModel().setTitle(title);
    }

    @Override
    public void setSurveyAuthenticationCodeFromIntent(String servuyAuthenticationCode) {
        // Used in the questioner draft request, and copied onto a questioner's answer sheet when
        // it is non-empty.
        getModel().setServuyAuthenticationCode(servuyAuthenticationCode);
    }

    @Override
    public void setSurveyIsQuestionerFromIntent(boolean isQuestioner) {
        // Decides which request viewCreated sends and whether answerSheetReceived adds the
        // questioner fields.
        getModel().setIsQuestioner(isQuestioner);
    }


    private void showQuestionnaire(Questionnaire questionnaire) {
        getView().dismissLoadingDialog();
        // The questionnaire id is saved so answerSheetReceived can put it on the sheet later.
        getModel().setQuestionnaireId(questionnaire.getQuestionnaireID());

        // Only one of these lists ends up filled: questions in answering mode, serverAnswers in
        // answered mode.
        ArrayList<Question> questions = new ArrayList<>();
        ArrayList<EasySurveyAnswer> serverAnswers = new ArrayList<>();

        buildQuestions(questionnaire, questions, serverAnswers);

        Survey survey = new Survey();
        survey.setName(questionnaire.getName());
        survey.setPending(questionnaire.isPending());
        // The library survey id is the tracking code, not the questionnaire id.
        survey.setId(getModel().getTrackingCode());
        survey.setDraft(questionnaire.isDraft());
        survey.setLastQuestionDraft(questionnaire.getLastQuestionDraft());

        survey.setQuestions(questions);
        // An existing sheet's id and description are copied only when the server sent a sheet id.
        // A fresh survey carries neither, and that is what answerSheetReceived gets back.
        if (questionnaire.getAnswerSheet() != null && questionnaire.getAnswerSheet().getAnswerSheetID() != null) {
            survey.setAnswerSheetID(questionnaire.getAnswerSheet().getAnswerSheetID());
            survey.setAnswerSheetDescription(questionnaire.getAnswerSheet().getAnswerSheetDescription());
        }
        survey.setOption(new SurveyOption.Builder()
                .font("fonts/iran_sans_mobile.ttf").build());
        survey.setAnswers(serverAnswers);
        survey.setAnswerMode(getModel().isAnswered());

        // The last flag tells the library screen whether a logged-in user is cached.
        getView().goToSurveyLibActivity(survey, getModel().getTitle(), getModel().isQuestioner(), getModel().getUserInfo() != null);
    }


    /**
     * Sorts the categories in place, which changes the questionnaire's own list. Then each
     * question becomes either an EasySurveyAnswer, in answered mode, or a library Question with
     * its view options and the server flags. Questions keep their order within a category, and
     * categories follow their order value.
     */
    private void buildQuestions(Questionnaire questionnaire, List<Question> questions, List<EasySurveyAnswer> serverAnswers) {

        // Ascending by order. Collections.sort is stable, so categories with equal order keep the
        // order the server sent them in.
        Collections.sort(questionnaire.getCategoryQuestion(), new Comparator<CategoryQuestion>() {
            @Override
            public int compare(final CategoryQuestion categoryQuestion1, final CategoryQuestion categoryQuestion2) {
                if (categoryQuestion1.getOrder() == categoryQuestion2.getOrder()) {
                    return 0;
                } else if (categoryQuestion1.getOrder() < categoryQuestion2.getOrder()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });


        for (int i = 0; i < questionnaire.getCategoryQuestion().size(); i++) {
            for (com.sollevan.ok.domain.entities.survey.Question item : questionnaire.getCategoryQuestion().get(i).getQuestions()) {
                // Maps the server's numeric question type to the enum, which picks the library
                // question class below.
                RequestCategories.SurveyQuestionType questionType = RequestCategories.SurveyQuestionType.getSurveyQuestionTypeByType(item.getQuestiontype());
                if (getModel().isAnswered()) {
                    // Questions the user has not answered give null and are left out of the
                    // read-only list.
                    EasySurveyAnswer answer = buildAnswer(item, questionType);
                    if (answer != null)
                        serverAnswers.add(answer);
                } else {
                    Question question = null;
                    switch (questionType) {
                        case Text:
                            // A text question whose text option is Number becomes a signed decimal
                            // number field. Its minimum and maximum messages are resource text
                            // with the bound in between: a start number of 5 gives the
                            // minimum_number string, then 5, then a suffix resource.
                            if (item.getTextOption() == RequestCategories.SurveyTextType.Number.getType()) {
                                question = new SurveyNumberQuestion.Builder()
                                        .minLength(item.getStartNumber(), getView().getStringFromResource(R.string.minimum_number) + item.getStartNumber() + getView().getStringFromResource(R.string.s_f7a1e1786807bebc789b29bf987f7d55))
                                        .maxLength(item.getEndNumber(), getView().getStringFromResource(R.string.maximum_number) + item.getEndNumber() + getView().getStringFromResource(R.string.s_f7a1e1786807bebc789b29bf987f7d55))
                                        .title(item.getName())
                                        .editTextOption(new SurveyEditTextOption.Builder().hint("")
                                                .font("fonts/iran_sans_mobile.ttf")
                                                .inputTextType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                                .gravity(Gravity.RIGHT)
                                                .build())
                                        .build();
                            } else {
                                // Other text options get a multi-line free text field, with no
                                // length validator set in this builder.
                                question = new SurveyTextQuestion.Builder()
                                        .title(item.getName())
                                        .editTextOption(new SurveyEditTextOption.Builder().hint("")
                                                .font("fonts/iran_sans_mobile.ttf")
                                                .inputTextType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                                .gravity(Gravity.RIGHT)
                                                .build())
                                        .build();
                            }
                            break;
                        case SingleChoice:
                            question = new SurveyRadioGroupQuestion.Builder()
                                    .title(item.getName()).radioButtonOption(new SurveyRadioButtonOption
                                            .Builder().font("fonts/iran_sans_mobile.ttf").gravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT).build()).build();

                            // Choices come from buildOptions, which also sorts each option's
                            // permissible next questions.
                            question.setChoices(buildOptions(item.getOptions()));
                            question.setNextQuestion(item.getNextQuestion());
                            break;
                        case MultiChoice:
                            // Both selection limits are validators built from the server's minimum
                            // and maximum, and their messages include the number, such as the
                            // minimum string, then 2, then must_to_select.
                            question = new SurveyMultiChoiceQuestion.Builder()
                                    .title(item.getName())
                                    .minimumSelection(new SurveyAnswerValidator
                                            .Builder(SurveyCore.SurveyValidatorType.Min, getView().getStringFromResource(R.string.minimum) + item.getMinimumSelection() + getView().getStringFromResource(R.string.must_to_select))
                                            .minLength(item.getMinimumSelection())
                                            .build())
                                    .maximumSelection(new SurveyAnswerValidator
                                            .Builder(SurveyCore.SurveyValidatorType.Max, getView().getStringFromResource(R.string.maximum) + item.getMaximumSelection() + getView().getStringFromResource(R.string.must_to_select))
                                            .maxLength(item.getMaximumSelection())
                                            .build())
                                    .radioButtonOption(new SurveyCheckBoxOption
                                            .Builder().font("fonts/iran_sans_mobile.ttf").gravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT).build()).build();

                            question.setChoices(buildOptions(item.getOptions()));
                            question.setIsRandom(item.isShowRandom());

                            question.setConditionalmode(item.isConditionalmode());
                            question.setQuestionID(item.getQuestionID());
                            question.setDeselectAll(item.isDeselectAll());
                            break;
                        case Date:
                            // A OneSide date option gives a single date picker with first bounds
                            // only. Any other value gives a two-date picker that also takes second
                            // bounds.
                            if (item.getDateOption() == RequestCategories.SurveyDateType.OneSide.getType()) {
                                SurveyDateQuestion dateQuestion = new SurveyDateQuestion.Builder()
                                        .title(item.getName()).build();
                                question = dateQuestion;
                                dateQuestion.setFirstMinDate(item.getFirstMinDate());
                                dateQuestion.setFirstMaxDate(item.getFirstMaxDate());
                            } else {
                                SurveyTwoDateQuestion dateQuestion = new SurveyTwoDateQuestion.Builder()
                                        .title(item.getName()).build();
                                question = dateQuestion;
                                dateQuestion.setFirstMinDate(item.getFirstMinDate());
                                dateQuestion.setFirstMaxDate(item.getFirstMaxDate());
                                dateQuestion.setSecondMaxDate(item.getSecondMaxDate());
                                dateQuestion.setSecondMinDate(item.getSecondMinDate());
                            }
                            break;
                        case File:
                            // The size limit is in kilobytes, and the reduce-size message is shown
                            // when it is exceeded.
                            question = new EasySurveyFileQuestion.Builder()
                                    .title(item.getName())
                                    .maxSizeInKb(item.getFileSize(),getView().getStringFromResource(R.string.please_reduce_the_size))
                                    .FileExtension(item.getFileExtension())
                                    .fileOption(new EasySurveyFileOption
                                            .Builder().font("fonts/iran_sans_mobile.ttf").buttonTitle(getView().getStringFromResource(R.string.file_select)).gravity(Gravity.CENTER).build()).build();
                            break;
                        case Column:
                            // Columns and row limits come straight from the server question.
                            question = new SurveyColumnQuestion.Builder()
                                    .setColumn(item.getColumns())
                                    .title(item.getName())
                                    .font("fonts/iran_sans_mobile.ttf")
                                    .setMaxRowNumber(item.getMaxRowNumber())
                                    .setMinRowNumber(item.getMinRowNumber())
                                    .build();
                            break;
                        default:
                            // An unknown type skips the rest of the loop body. No question is
                            // added, and the common setup below never sees a null question.
                            continue;
                    }

                    if (item.getMandatory()) {
                        // Only mandatory questions get the required message. Others stay optional
                        // in the library.
                        question.setIsRequired(getView().getStringFromResource(R.string.answer_the_question));
                    }
                    question.setQuestionCode(item.getQuestionID());
                    question.setCustomOption(new ExtraOption
                            .Builder().font("fonts/iran_sans_mobile.ttf")
                            .backgroundColor(MasterApplication.getInstance().getResourceColor(colorResources[questions.size() % colorResources.length]))
                            .build());
                    question.setButtonText(getView().getStringFromResource(R.string.next));

                    question.setConditionalmode(item.isConditionalmode());
                    question.setQuestionID(item.getQuestionID());
                    question.setOptionshowmode(item.getOptionshowmode());
                    question.setFromChar(item.getFromChar());
                    question.setToChar(item.getToChar());
                    question.setColorcode(item.getColorcode());
                    question.setQuestiontype(item.getQuestiontype());
                    // The server's earlier answers are passed on with the question, so a draft can
                    // show them prefilled.
                    question.setAnswers(item.getAnswer());
                    question.setMaxAnswerTextLenght(item.getMaxAnswerTextLenght());

                    question.setLanguageType(item.getLanguageType());

                    question.setCanEditAfterAnswer(item.isCanEditAfterAnswer());
                    question.setIsRandom(item.isShowRandom());

                    question.setPushButton(item.isPushButton());
                    question.setSelectOption(item.getSelectOption());

                    // Questions are added in category order and then server order within each
                    // category.
                    questions.add(question);
                }
            }
        }
    }

    /**
     * Returns null for an unanswered question. Otherwise it returns a titled answer whose text is
     * read from the server Answer list by question type.
     */
    private EasySurveyAnswer buildAnswer(com.sollevan.ok.domain.entities.survey.Question item, RequestCategories.SurveyQuestionType questionType) {
        if (item.getHasAnswer()) {
            EasySurveyAnswer answer = new EasySurveyAnswer();
            answer.setTitle(item.getName());
            answer.setIsAnswered(item.getHasAnswer());
            // A question marked answered with no answer rows is shown with empty text rather than
            // being dropped.
            if (item.getAnswer() == null || item.getAnswer().size() == 0) {
                answer.setAnswer("");
            } else {
                try {
                    switch (questionType) {
                        case Text:
                            if (item.getTextOption() == RequestCategories.SurveyTextType.Number.getType()) {
                                // Only the first answer row is read for text, number,
                                // single-choice and date questions.
                                answer.setAnswer("" + item.getAnswer().get(0).getSv_number());
                            } else {
                                answer.setAnswer(item.getAnswer().get(0).getSv_text());
                            }
                            break;
                        case SingleChoice:
                            // The picked option id is matched against the question's options. If
                            // none matches, no answer text is set.
                            for (com.sollevan.ok.domain.entities.survey.SurveyOption option : item.getOptions()) {
                                if (option.getOptionId().equals(item.getAnswer().get(0).getSv_optionquestionid())) {
                                    answer.setAnswer(option.getName());
                                    break;
                                }
                            }
                            break;
                        case MultiChoice:
                            // Each selected row is matched to its option name, followed by " : "
                            // and the free text when that text is non-null, and ended with a
                            // newline and space. Options A and B, with text "x" on B, give "A\n B
                            // : x\n ".
                            StringBuilder selected = new StringBuilder("");
                            for (me.torririo.easysurvey.model.Answer selectedItem : item.getAnswer()) {
                                for (com.sollevan.ok.domain.entities.survey.SurveyOption option : item.getOptions()) {
                                    if (option.getOptionId().equals(selectedItem.getSv_optionquestionid())) {
                                        selected.append(option.getName()).append((selectedItem.getSv_text() != null) ? " : " + selectedItem.getSv_text() : "").append(("\n "));
                                        break;
                                    }
                                }
                            }
                            answer.setAnswer(selected.toString());
                            break;
                        case Date:
                            if (item.getDateOption() == RequestCategories.SurveyDateType.OneSide.getType()) {
                                answer.setAnswer(PersianDateUtils.getDate(item.getAnswer().get(0).getSv_firstdate()));
                            } else {
                                // A range is shown as the from string, the first date, the until
                                // string and the second date, each date formatted by
                                // PersianDateUtils.getDate.
                                answer.setAnswer(getView().getStringFromResource(R.string.from) + PersianDateUtils.getDate(item.getAnswer().get(0).getSv_firstdate()) + getView().getStringFromResource(R.string.until) + PersianDateUtils.getDate(item.getAnswer().get(0).getSv_seconddate()));
                            }
                            break;
                        case Column:
                            List<ColumnsHeader> answerColumnheaders = new ArrayList<>();
                            // Column answers are marked with the Column type and carry their cells
                            // as a header list instead of answer text.
                            answer.setType(SurveyCore.QuestionType.Column);
                            for (int j = 0; j < item.getAnswer().size(); j++) {
                                me.torririo.easysurvey.model.Answer answerServer = item.getAnswer().get(j);
                                ColumnsHeader columnsHeader = new ColumnsHeader();
                                columnsHeader.setColumnId(answerServer.getSv_columnid());
                                // The row index is copied exactly as the server sends it.
                                columnsHeader.setSv_columnrowindex(answerServer.getSv_columnrowindex());
                                columnsHeader.setSv_text(answerServer.getSv_text());

                                answerColumnheaders.add(columnsHeader);
                            }
                            answer.setColumnsHeaderList(answerColumnheaders);
                            break;
                        default:
                            break;
                    }
                } catch (Exception ex) {
                    // Any exception while reading the answer rows is turned into the request-error
                    // message, so one bad answer does not stop the screen from loading.
                    answer.setAnswer(getView().getStringFromResource(R.string.message_webservice_error_making_request_objects));
                }
            }
            return answer;
        }
        return null;
    }

    /**
     * Copies each server option into a library QuestionOption, keeping the option id, image,
     * next-question and finish-survey fields, and the text and deselect flags. The result keeps
     * the server's option order.
     */
    private List<QuestionOption> buildOptions(List<com.sollevan.ok.domain.entities.survey.SurveyOption> options) {
        List<QuestionOption> questionOptions = new ArrayList<>();
        for (com.sollevan.ok.domain.entities.survey.SurveyOption option : options) {
            QuestionOption questionOption = new QuestionOption();
            questionOption.setTitle(option.getName());
            questionOption.setId(option.getOptionId());
            questionOption.setPrimaryImage(option.getPrimaryImage());
            questionOption.setNextquestion(option.getNextquestion());
            questionOption.setShowText(option.isShowText());
            questionOption.setOptionTextLable(option.getOptionTextLable());
            questionOption.setFinishSurvey(option.isFinishSurvey());
            questionOption.setDeselectAll(option.isDeselectAll());

            //////// Sort Next Question
            Collections.sort(option.getmPermissibleNextQuestion(), new Comparator<PermissibleNextQuestion>() {
                @Override
                public int compare(PermissibleNextQuestion s1, PermissibleNextQuestion s2) {
                    return s1.getNextQuestion().compareTo(s2.getNextQuestion());
                }
            });
            questionOption.setPermissibleNextQuestion(option.getmPermissibleNextQuestion());
            questionOptions.add(questionOption);
        }
        return questionOptions;
    }

    /**
     * The questioner path. It identifies the request by authentication code and device stream id
     * instead of a mobile, and always asks for the draft with RequestType true.
     */
    public void getuestionerDraftBySurvey() {
        String trackingCode = getModel().getTrackingCode();
        String streamId = MasterApplication.getInstance().getId(getView().getActivity());
        String authCode = getModel().getServuyAuthenticationCode();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TrackingCode", trackingCode);
            jsonObject.put("ServuyAuthenticationCode", authCode);
            jsonObject.put("StreamId", streamId);
            jsonObject.put("RequestType", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response goes through onQuestionerSurveyLoaded, which builds the screen the same way
        // as the normal load.
        runTask(new ObservableRequest<>(this, surveyApi.getFlatSurvey(getBody(jsonObject))).onResponse(this::onQuestionerSurveyLoaded));

    }

    private void onQuestionerSurveyLoaded(SurveyFlatResponse response) {
        // Shares showQuestionnaire with onFlatSurveyLoaded, so the questioner and respondent paths
        // display the survey alike.
        showQuestionnaire(response.Data);
    }

}
