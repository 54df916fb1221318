/*
 * Runs the sign-up profile screen. On view creation it sets a phone length limit, starts the city
 * and education master-data requests through runTask and ObservableRequest, and attaches
 * validators to the input boxes. Later view events validate the boxes and write the entered data
 * into the user held by the model's sign-up singleton before asking the view to move on. City
 * search runs off the main thread, and its results come back through a shared handler and sequence
 * counter. onDestroy swaps that user for a new one.
 */
package com.sollevan.ok.ui.fragment.user.signupprofile;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.EducationRespons;
import com.sollevan.ok.domain.entities.webapiresponse.ExistContactResponse;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import app.answer.AppConstants;
import app.answer.RequestCategories.Gender;

import com.sollevan.ok.utility.InputValidator;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

final class SignUpProfilePresenter extends BasePresenter3<SignUpProfileContract.SignUpProfileView, SignUpProfileContract.SignUpProfilePresenter> implements SignUpProfileContract.SignUpCityEvents, SignUpProfileContract.ApiResultView{

    /**
     * Built once in the constructor and used for the city and education requests; the phone lookup
     * builds its own instance.
     */
    private final MasterDataApi masterDataApi;
    /**
     * Bound to the main looper so that city search results made on worker threads reach the view
     * on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each city text change takes the next number from this counter, and only the search holding
     * the latest number may update the adapter. For example, typing "Te" and then "Teh" gives ids
     * 1 and 2; if search 1 finishes last, its post sees 1 != 2 and is dropped.
     */
    private final AtomicInteger citySearchSeq = new AtomicInteger();

    SignUpProfilePresenter(SignUpProfileContract.SignUpProfileView signUpProfileView) {
        super(signUpProfileView);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public SignUpProfileContract.SignUpProfilePresenter getModelInstance() {
        // The new model gets this presenter as its back reference.
        return new SignUpProfilePresenterImpl(this);
    }

    @Override
    public void viewCreated() {
            // Eleven matches the exact length that the last phone validator requires.
            mView.setPhoneMaxLength(11);
            requestCities();
            requestEducations();

        // The anonymous validator passes empty text and leaves that case to the other validators;
        // otherwise it needs exactly 11 characters, so "0912345678" (10 characters) fails.
        getView().addInputBoxValidator(SignUpProfileContract.InputBoxType.Phone, me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.mobile_can_not_empty), null),
    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(5, "تلفن همراه باید با 09 شروع شود", "09"),
    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(7, getView().getStringFromResource(R.string.structure_mobile_number_is_false), null),
    new InputValidator("تلفن همراه 11 کارکتر می باشد") {

        @Override
        public boolean isValid(CharSequence s) {
            if (!s.toString().isEmpty()){
                return s.toString().length() == 11;
            }
            return true;
        }
    });
        getView().addInputBoxValidator(SignUpProfileContract.InputBoxType.Email,  me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(1, getView().getStringFromResource(R.string.structure_email_is_false), null));
        getView().addInputBoxValidator(SignUpProfileContract.InputBoxType.Family, me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.family_can_not_empty), null));
        getView().addInputBoxValidator(SignUpProfileContract.InputBoxType.Name,   me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.name_can_not_empty), null));
        // Empty text passes, which leaves this field optional; non-empty text must have 10
        // characters and also pass AppConstants.isValidNationalCode.
        getView().addInputBoxValidator(SignUpProfileContract.InputBoxType.NationalCode,
                    new InputValidator(getView().getStringFromResource(R.string.national_code_is_false)) {

                        @Override
                        public boolean isValid(CharSequence s) {
                            if (!s.toString().isEmpty()){
                                return s.toString().length() == 10 && AppConstants.isValidNationalCode(s.toString());
                            }
                            return true;
                        }
                    });

        getView().addTextWatcherForMobile();
        AnalyticsTracker.send("Begin_Register_Loaded|svord|0");
    }

    private void requestCities() {
        // Only a response handler is set; a successful result is passed on to the model to be
        // stored in its database.
        runTask(new ObservableRequest<CityResponse>(this, masterDataApi.getCity(new CityRequest(200))).onResponse(this::onCitiesLoaded));
    }


    private void onCitiesLoaded(CityResponse city) {
        webApiCitySuccessfulResult(city.Data.CityInfo);
    }


    @Override
    public void tabGenderClicked(Gender.GenderValue genderValue) {
        // The chosen gender is kept in the model and read back in btnNextClicked when the user is
        // filled in.
        getView().changeBackgroundOfTab(genderValue);
        getModel().setChosenGender(genderValue);
    }

    @Override
    public void btnNextClicked() {
        // Name, family, email, national code and reagent are trimmed, but phone is not. Digit
        // conversion is applied to name, family, phone, email and national code.
        String name = getView().getInputBoxValue(SignUpProfileContract.InputBoxType.Name).trim();
        String family = getView().getInputBoxValue(SignUpProfileContract.InputBoxType.Family).trim();
        String phone = getView().getInputBoxValue(SignUpProfileContract.InputBoxType.Phone);
        String email = getView().getInputBoxValue(SignUpProfileContract.InputBoxType.Email).trim();
        String nationalCode = getView().getInputBoxValue(SignUpProfileContract.InputBoxType.NationalCode).trim();
        String reagent= getView().getInputBoxValue(SignUpProfileContract.InputBoxType.Reagent).trim();

        name = DigitUtils.convertArabicToEnglish(name);
        family = DigitUtils.convertArabicToEnglish(family);
        phone = DigitUtils.convertArabicToEnglish(phone);
        email = DigitUtils.convertArabicToEnglish(email);
        nationalCode = DigitUtils.convertArabicToEnglish(nationalCode);

        // The boxes are checked in the order name, family, phone, national code, email. The first
        // one that fails is animated and the method stops. validateInputBox works on the view's
        // box content, not on these converted local strings.
        if (!getView().validateInputBox(SignUpProfileContract.InputBoxType.Name)) {
            getView().animateInputBox(SignUpProfileContract.InputBoxType.Name);
            return;
        }
        if (!getView().validateInputBox(SignUpProfileContract.InputBoxType.Family)) {
            getView().animateInputBox(SignUpProfileContract.InputBoxType.Family);
            return;
        }
        if (!getView().validateInputBox(SignUpProfileContract.InputBoxType.Phone)) {
            getView().animateInputBox(SignUpProfileContract.InputBoxType.Phone);
            return;
        }
        if (!getView().validateInputBox(SignUpProfileContract.InputBoxType.NationalCode)) {
            getView().animateInputBox(SignUpProfileContract.InputBoxType.NationalCode);
            return;
        }
        // Email is optional; it is validated only when the trimmed, converted text is not empty.
        if (!email.equals("") && !getView().validateInputBox(SignUpProfileContract.InputBoxType.Email)) {
            getView().animateInputBox(SignUpProfileContract.InputBoxType.Email);
            return;
        }

        // A loaded education list always holds at least the placeholder, so size 0 means the
        // education request has not succeeded yet. The retry dialog's positive button requests the
        // educations again.
        if (getModel().getEducationEnum().size() == 0) {
            showNetworkErrorDialog("");
            return;
        }

        // These values go into the model's sign-up singleton user, where later steps add education
        // and city.
        getModel().getSignUpSingletonUser().getUser().setFirstname(name);
        getModel().getSignUpSingletonUser().getUser().setLastname(family);
        getModel().getSignUpSingletonUser().getUser().setPrimaryMobile(phone);
        getModel().getSignUpSingletonUser().getUser().setEmail(email);
        getModel().getSignUpSingletonUser().getUser().setGenderCode(getModel().getChosenGender().getType());
        getModel().getSignUpSingletonUser().getUser().setNationalCode(nationalCode);
        getModel().getSignUpSingletonUser().getUser().setBirthDate(PersianDateUtils.convertCalendarToBirthday(getModel().getChosenBirthdate()));
        getModel().getSignUpSingletonUser().getUser().setPresenterCode(reagent);

        getView().goToNextStep();

        AnalyticsTracker.send("Register_User|vxrpb|1");
    }


    private void showNetworkErrorDialog(final String errorMessage) {
        // The positive callback requests the educations again; the other dismisses the dialog and
        // pops the back stack. When called from btnNextClicked the message is empty, so only the
        // newline and spaces are appended.
        getView().showRetryDialog(getView().getStringFromResource(R.string.message_webservice_error_network),
                getView().getStringFromResource(R.string.please_connect_your_mobile_data) + "\n  " + errorMessage,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        requestEducations();
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        getView().popBackStack();
                    }
                });
    }

    private void requestEducations() {
        // The request body is an empty JSON object. No-op start and complete actions are passed,
        // and the loading dialog is dismissed in the success and error handlers.
        runTask(new ObservableRequest<>(this, masterDataApi.listEducationCode(getBody(new JSONObject()))).onStart(SignUpProfilePresenter::emptyStartAction).onComplete(SignUpProfilePresenter::emptyCompleteAction).onResponse(this::onEducationsLoaded));
    }

    private static void emptyStartAction() {

    }

    private static void emptyCompleteAction() {

    }

    private void onEducationsLoaded(EducationRespons educationRespons) {
        webApiEducationEnumsSuccessFulResult(educationRespons.Data.EducationInfo);
    }

    @Override
    public void btnToolbarBackPressed() {
        // Toolbar back goes through the activity's own back handling.
        getView().getFragment().getActivity().onBackPressed();
    }



    @Override
    public void userEnteredPhone() {
        final String phone = getView().getInputBoxValue(SignUpProfileContract.InputBoxType.Phone);
        // The lookup runs only once the box holds more than 10 characters and the phone validators
        // pass, which with the 11-character limit means a full number.
        if (phone.length() > 10 && getView().validateInputBox(SignUpProfileContract.InputBoxType.Phone)) {
            getContactInfoFromServer(phone);
        }
    }

    public void getContactInfoFromServer(final String phone){
        // This local instance shadows the field of the same name.
        MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
        JSONObject jsonObject= new JSONObject();
        // JSONObject.put throws here only for a null key or a non-finite number, and neither can
        // occur with this constant key and string value.
        try {
            jsonObject.put("PrimaryMobile",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(SignUpProfilePresenter.this, masterDataApi.getExistContact(getBody(jsonObject))).onResponse(this::onExistContactFound).onError(this::handleContactError));
    }

    private void handleContactError(Throwable error, ObservableRequest<?> task) {
        // ServerException is ignored for the contact lookup, so the user sees nothing for it; any
        // other error goes to the base onErrorTask.
        if (!(error instanceof ServerException)) {
            onErrorTask(error, task);
        }
    }

    @Override
    public void webApiEducationEnumsSuccessFulResult(List<Education> response) {
        getView().dismissLoadingDialog();
        // Reverse, append and reverse back so the placeholder entry ends up first
        Collections.reverse(response);
        Education educationEnum = new Education();
        // Code -1 marks the placeholder. onSelectEducation refuses position 0, so it can never be
        // stored as the user's education.
        educationEnum.setCode(-1);
        educationEnum.setTitle(getView().getStringFromResource(R.string.choosing));
        response.add(educationEnum);
        Collections.reverse(response);
        getModel().setEducationList(response);
        getView().setEducationSpinnerAdapter(response);
    }

    @Override
    public void webApiEducationEnumsErrorHappened(String errorMessage) {
        getView().dismissLoadingDialog();
        showNetworkErrorDialog(errorMessage);
    }

    @Override
    public void userChooseBirthday(int datePickerId, Calendar calendar, int day, int month, int year) {
        // Only the calendar is used; datePickerId, day, month and year are ignored. A null
        // calendar falls back to the current moment.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        getModel().setUserBirthday(calendar);
        String birthday = PersianDateUtils.convertCalendarToPersian(calendar);
        getView().setBirthDateButtonText(birthday);
    }

    @Override
    public void onClickBirthDate() {
        // The picker always opens at today's date, not at an earlier choice.
        getView().showBirthDayChoosingDialog(Calendar.getInstance());
    }

    @Override
    public void onSelectEducation() {
        int selectedPosition = (int) getView().getSelectedEducation();
        // Position 0 is the placeholder added in webApiEducationEnumsSuccessFulResult. A larger
        // position indexes the model's education list to get the code to store.
        if (selectedPosition > 0) {
            final int educationId = getModel().getEducationEnum().get(selectedPosition).getCode();
            getModel().getSignUpSingletonUser().getUser().setEducationcode(educationId);
            AnalyticsTracker.send("Register_Education|kgezo|0");
            getView().goToPasswordFragment();
        } else {
            getView().toast(getView().getStringFromResource(R.string.please_comple_your_education));
        }
    }

    @Override
    public void cityChoosingTextChanged(final Editable text) {
        // The text is copied to a String before the thread starts, because the Editable can keep
        // changing while the search runs.
        final String query = text.toString();
        final int searchId = citySearchSeq.incrementAndGet();
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                // The search runs on a new thread for each text change. The adapter update is
                // posted to the main thread, and results of an older search are dropped.
                final List<City> cities = getModel().findCity(query);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (searchId == citySearchSeq.get()) {
                            getView().updateCityChoosingAdapter(cities);
                        }
                    }
                });
            }
        });
        th.start();
    }

    @Override
    public void userChooseACity(City city) {
        // The city id goes into the sign-up user, and buttonCityNextClicked later checks it; the
        // view shows the trimmed name.
        getModel().getSignUpSingletonUser().getUser().setCityId(city.getCityId());
        getView().setCityTextView(city.getCityName().trim());
    }

    @Override
    public void buttonCityClicked() {
        // The dialog opens with the model's full city list. Typing then narrows it through
        // cityChoosingTextChanged.
        getView().showCityChoosingDialog(getModel().getCityList());
    }

    @Override
    public void buttonCityNextClicked() {
        // A city counts as chosen once userChooseACity has stored a non-empty id.
        if (getModel().getSignUpSingletonUser().getUser().getCityId().length() > 0) {
            getView().goToNextStep();

            AnalyticsTracker.send("Register_City|gjwfz|0");
        } else {
            getView().toast(getView().getStringFromResource(R.string.choose_your_city));
        }
    }

    @Override
    public void buttonEducationNextClicked() {
        // Education "next" uses the same check as selecting an item.
        onSelectEducation();
    }

    @Override
    public void webApiCitySuccessfulResult(List<City> response) {
        // On success the cities are only saved; unlike the error path, the loading dialog is not
        // dismissed here.
        getModel().saveCitiesInDb(response);
    }

    @Override
    public void webApiCityErrorHappened(String errorMessage) {
        // The error is shown twice, as a long toast and in the retry dialog, whose retry button
        // leads to dialogCityRetryButtonClicked.
        getView().dismissLoadingDialog();
        getView().toast(errorMessage, Toast.LENGTH_LONG);
        getView().showRetryDialogForCity(errorMessage);
    }

    @Override
    public void dialogCityRetryButtonClicked() {
        requestCities();
    }

    @Override
    public void onDestroy() {
        // Replacing the singleton's user resets the sign-up data, so the next sign-up starts from
        // an empty User.
        getModel().getSignUpSingletonUser().setUser(new User());
    }

    private void onExistContactFound(ExistContactResponse existContact) {
        // Any successful lookup response is taken to mean the number is already registered, so a
        // warning is shown and the phone box is cleared.
        getView().toast(getView().getStringFromResource(R.string.mobile_no_has_registered));
        getView().clearTxtPhone();
    }
}
