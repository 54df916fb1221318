/*
 * Drives a sign-up form across several steps. When the view is created, it restores the stored
 * country and language, requests cities, education codes and the country-and-language list, and
 * attaches validators to the input boxes. Button handlers validate the fields, convert Arabic
 * digits, and copy the values into the shared sign-up user kept by the model before moving to the
 * next step. Each network call goes through runTask with an ObservableRequest, and its handler
 * writes into the model and refreshes the view. City search runs on a background thread and uses a
 * sequence counter so that only the newest result reaches the view. onDestroy replaces the shared
 * user with an empty one.
 */
package com.sollevan.ok.ui.fragment.user.signUp;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.Gravity;

import io.reactivex.Observable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.EducationRespons;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.fragment.user.signUp.SignUpContract.InputBoxType;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import app.answer.AppConstants;
import app.answer.RequestCategories;
import app.repository.CountryRepository;
import app.repository.DictionaryRepository;
import app.filter.AppSettings;

import me.torririo.ripplevalidatoredittext.ValidatorFactory;

import com.sollevan.ok.utility.InputValidator;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SignUpPresenter extends BasePresenter3<SignUpContract.SignUpView, SignUpContract.SignUpDataSource>
        implements SignUpContract.SignUpActions, SignUpContract.SignUpWebApiCallback {

    private final MasterDataApi masterDataApi;
    private final GeneralApi generalApi;
    /**
     * Entries of the country picked in setSelectedCountry, one per available language.
     */
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryLanguages;
    /**
     * Entry flagged as default among countryLanguages. It is recomputed only when the stored
     * selection is a different object from the picked country.
     */
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean defaultLanguage;
    /**
     * Posts background city-search results back to the main thread, where the view is touched and
     * citySearchSeq is compared.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented on each city text change. A search's result is shown only if this value has not
     * moved since the search started.
     */
    private int citySearchSeq;


    /**
     * Creates the two Retrofit API clients once. Every later request in this presenter except the
     * contact lookup uses them.
     */
    SignUpPresenter(SignUpContract.SignUpView view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);

        generalApi = createRetrofit(GeneralApi.class);
    }

    /**
     * The model gets this presenter so it can report results through the SignUpWebApiCallback
     * methods implemented here.
     */
    @Override
    public SignUpContract.SignUpDataSource getModelInstance() {
        return new SignUpModel(this);
    }

    @Override
    public void viewCreated() {
        // The maximum length of 10 matches the exact-length rule in the custom phone validator
        // below.
        mView.setPhoneMaxLength(10);

        // The stored selection must be set before requestCities, which reads its country codes
        // to request cities.
        mModel.setSelectedLanguageAndCountry(AppSettings.get("SELECTED_LANGUAGE_COUNTRY",
                GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class,
                true));
        requestCities();

        requestEducations();
        // The custom phone rule accepts empty text and leaves that case to the other validators.
        // Non-empty text must be exactly 10 characters, so "912345678" (9 characters) fails.
        getView().addInputBoxValidator(InputBoxType.Phone, ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.mobile_can_not_empty), null), ValidatorFactory.getValidator(7, getView().getStringFromResource(R.string.structure_mobile_number_is_false), null)
                , new InputValidator(mView.getStringFromResource(R.string.phone_number_rule_2)) {
                    @Override
                    public boolean isValid(CharSequence s) {
                        if (!s.toString().isEmpty()) {
                            return s.toString().length() == 10;
                        } else return true;

                    }
                });

        // btnNextClicked runs this validator only when the email text is non-empty, which makes
        // email optional.
        getView().addInputBoxValidator(InputBoxType.Email, ValidatorFactory.getValidator(1, getView().getStringFromResource(R.string.structure_email_is_false), null));
        getView().addInputBoxValidator(InputBoxType.Family, ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.family_can_not_empty), null));
        getView().addInputBoxValidator(InputBoxType.Name, ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.name_can_not_empty), null));
        getView().addInputBoxValidator(InputBoxType.NationalCode, new InputValidator(getView().getStringFromResource(R.string.national_code_is_false)) {
            @Override
            public boolean isValid(CharSequence s) {
                // The national code is optional. When present it must be 10 characters and pass
                // the AppConstants check.
                if (!s.toString().isEmpty()) {
                    return s.toString().length() == 10 && AppConstants.isValidNationalCode(s.toString());
                } else
                    return true;
            }

        });
        getView().addTextWatcherForMobile();
        // The response fills the country adapter and selects the stored country and language in
        // the view.
        loadCountryAndLanguages(new BaseServerRequest());
    }

    /**
     * Builds the request from the codes of the current country selection. It runs at startup and
     * again whenever setSelectedLanguageAndCountry changes the selection.
     */
    private void requestCities() {
        CityRequest request = new CityRequest();
        request.setCountryCode(mModel.getSelectedLanguageAndCountry().getCountryCode());
        request.setCountryAbbreviationCode(mModel.getSelectedLanguageAndCountry().getCountryAbbreviationCode());

        // The result flows through handleCityResponse to webApiCitySuccessfulResult, which only
        // saves the cities to the local database for later search.
        runTask(new ObservableRequest<>(this, masterDataApi.getCity(request))
                .onResponse(this::handleCityResponse));
    }

    private void handleCityResponse(CityResponse response) {
        webApiCitySuccessfulResult(response.Data.CityInfo);
    }

    @Override
    public void tabGenderClicked(RequestCategories.Gender gender) {
        getView().changeBackgroundOfTab(gender);
        getModel().setChosenGender(gender);
    }

    /**
     * Fields are checked in this order: Name, Family, Phone, NationalCode, Email. Only the first
     * failing box is animated, and later boxes are not checked in that click.
     */
    @Override
    public void btnNextClicked() {
        String name = getView().getInputBoxValue(InputBoxType.Name).trim();
        String family = getView().getInputBoxValue(InputBoxType.Family).trim();
        String phone = getView().getInputBoxValue(InputBoxType.Phone);
        String email = getView().getInputBoxValue(InputBoxType.Email).trim();
        String nationalCode = getView().getInputBoxValue(InputBoxType.NationalCode).trim();
        String presenterCode = getView().getInputBoxValue(InputBoxType.Reagent).trim();

        // Validation below reads the raw box text through the view. These converted strings are
        // used only for the email emptiness test and for the stored user fields.
        name = DigitUtils.convertArabicToEnglish(name);
        family = DigitUtils.convertArabicToEnglish(family);
        phone = DigitUtils.convertArabicToEnglish(phone);
        email = DigitUtils.convertArabicToEnglish(email);
        nationalCode = DigitUtils.convertArabicToEnglish(nationalCode);

        if (!getView().validateInputBox(InputBoxType.Name)) {
            getView().animateInputBox(InputBoxType.Name);
        } else if (!getView().validateInputBox(InputBoxType.Family)) {
            getView().animateInputBox(InputBoxType.Family);
        } else if (!getView().validateInputBox(InputBoxType.Phone)) {
            getView().animateInputBox(InputBoxType.Phone);
        } else if (!getView().validateInputBox(InputBoxType.NationalCode)) {
            getView().animateInputBox(InputBoxType.NationalCode);
        } else if (!email.equals("") && !getView().validateInputBox(InputBoxType.Email)) {
            getView().animateInputBox(InputBoxType.Email);
        } else {

            // The education list is empty until the education request succeeds, because a success
            // always adds a placeholder. If it is empty, the retry dialog is shown instead, and it
            // re-requests educations.
            if (getModel().getEducationEnum().size() != 0) {
                getModel().getSignUpSingletonUser().getUser().setFirstname(name);
                getModel().getSignUpSingletonUser().getUser().setLastname(family);
                getModel().getSignUpSingletonUser().getUser().setPrimaryMobile(phone);
                getModel().getSignUpSingletonUser().getUser().setEmail(email);
                getModel().getSignUpSingletonUser().getUser().setGenderCode(getModel().getChosenGender().getType());
                getModel().getSignUpSingletonUser().getUser().setNationalCode(nationalCode);
                getModel().getSignUpSingletonUser().getUser().setBirthDate(PersianDateUtils.convertCalendarToBirthday(getModel().getChosenBirthdate()));
                getModel().getSignUpSingletonUser().getUser().setPresenterCode(presenterCode);
                getView().goToNextStep();
            } else {
                showNetworkError("");
            }
        }
    }

    /**
     * The retry button re-requests educations. The other button closes the dialog and pops the
     * back stack. body is appended after a newline, so an empty body leaves only the newline and
     * spaces.
     */
    private void showNetworkError(String body) {
        getView().showRetryDialog(getView().getStringFromResource(R.string.message_webservice_error_network),
                getView().getStringFromResource(R.string.please_connect_your_mobile_data) + "\n  " + body,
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
        runTask(new ObservableRequest<>(this, masterDataApi.listEducationCode(getBody(new JSONObject())))
                .onStart(SignUpPresenter::emptyStart)
                .onComplete(SignUpPresenter::emptyComplete)
                .onResponse(this::handleEducationResponse));
    }

    private void handleEducationResponse(EducationRespons response) {
        webApiEducationEnumsSuccessFulResult(response.Data.EducationInfo);
    }

    @Override
    public void userEnteredPhone() {
        String phone = getView().getInputBoxValue(InputBoxType.Phone);
        // This only fires for input of exactly 10 characters that also passes the phone
        // validators, which require exactly 10 non-empty characters.
        if (phone.length() == 10 && this.getView().validateInputBox(InputBoxType.Phone))
            getContactInfoFromServer(phone);
    }

    /**
     * A successful response means the number already has a contact, so showPhoneRegistered warns
     * the user and clears the phone box. Errors of type ServerException are dropped silently, and
     * all other errors go to onErrorTask.
     */
    public void getContactInfoFromServer(String mobile) {
        MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);

        JSONObject req = new JSONObject();
        try {
            req.put("CountryAbbreviationCodeContact", mModel.getSelectedLanguageAndCountry().getCountryAbbreviationCode());
            req.put("PrimaryMobile", mobile);
        } catch (JSONException e) {
            // The error is only printed, and the request is still sent with whichever keys were
            // put.
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, masterDataApi.iCRMGetContactInfo(getBody(req)))
                .onResponse(this::showPhoneRegistered)
                .onError((e, o) -> {
                    if (!(e instanceof ServerException)) {
                        onErrorTask(e, o);
                    }
                }));
    }

    @Override
    public void webApiEducationEnumsSuccessFulResult(List<Education> results) {
        getView().dismissLoadingDialog();
        // Reverse, append, reverse puts the placeholder first: [A, B] becomes [B, A], then [B, A,
        // P], then [P, A, B]. The caller's list itself is changed.
        Collections.reverse(results);
                Education placeholder = new Education();
                // Code -1 marks the placeholder. onSelectEducation never reads it, because it
                // rejects position 0.
                placeholder.setCode(-1);
                placeholder.setTitle(getView().getStringFromResource(R.string.choosing));
        results.add(placeholder);
        Collections.reverse(results);
        // The model and the spinner share one ordered list, so a spinner position directly indexes
        // getEducationEnum in onSelectEducation.
        getModel().setEducationList(results);

        getView().setEducationSpinnerAdapter(results);
    }

    @Override
    public void webApiEducationEnumsErrorHappened(String message) {
        getView().dismissLoadingDialog();
        showNetworkError(message);
    }

    @Override
    public void userChooseBirthday(int requestId, Calendar calendar, int day, int month, int year) {
        // A missing calendar falls back to the current date and time.
        if (calendar == null)
            calendar = Calendar.getInstance();

        getModel().setUserBirthday(calendar);
        String persianDate = PersianDateUtils.convertCalendarToPersian(calendar);
        getView().setBirthDateButtonText(persianDate);
    }

    @Override
    public void onClickBirthDate() {
        getView().showBirthDayChoosingDialog(Calendar.getInstance());
    }

    @Override
    public void onSelectEducation() {
        // Position 0 is the placeholder added by webApiEducationEnumsSuccessFulResult, so only
        // positions above 0 are real education codes.
        int selectedPosition = (int) getView().getSelectedEducation();
        if (selectedPosition > 0) {
            int code = getModel().getEducationEnum().get(selectedPosition).getCode();
            getModel().getSignUpSingletonUser().getUser().setEducationcode(code);
            getView().goToPasswordFragment();
        } else getView().toast(getView().getStringFromResource(R.string.please_comple_your_education));
    }

    @Override
    public void cityChoosingTextChanged(Editable s) {
        // City lookup runs off the main thread for each text change. Its result is posted to the
        // main thread, and the result of an older lookup is dropped.
        final String query = s.toString();
        // Pre-increment gives each change a new id that is captured by the background thread. For
        // example, typing two letters yields ids 1 and 2.
        final int searchId = ++citySearchSeq;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<City> cities = getModel().findCity(query);
                mainHandler.post(() -> {
                    // A result from id 1 that arrives when the counter is already 2 is dropped,
                    // whichever search finishes first.
                    if (searchId == citySearchSeq)
                        getView().updateCityChoosingAdapter(cities);
                });
            }
        }).start();


    }

    @Override
    public void userChooseACity(City city) {
        // buttonCityNextClicked accepts the city step only once this id is non-empty.
        getModel().getSignUpSingletonUser().getUser().setCityId(city.getCityId());
        getView().setCityTextView(city.getCityName().trim());
    }

    @Override
    public void buttonCityClicked() {
        getView().showCityChoosingDialog(getModel().getCityList());
    }

    @Override
    public void buttonCityNextClicked() {
        // getCityId must be non-null here. An empty id keeps the user on this step with a toast.
        if (getModel().getSignUpSingletonUser().getUser().getCityId().length() > 0)
            getView().goToNextStep();
        else getView().toast(getView().getStringFromResource(R.string.choose_your_city));
    }

    @Override
    public void buttonEducationNextClicked() {
        onSelectEducation();
    }

    @Override
    public void webApiCitySuccessfulResult(List<City> results) {
        getModel().saveCitiesInDb(results);
    }

    @Override
    public void onDestroy() {
        // A fresh User makes the next sign-up start with no leftover fields in the shared holder.
        getModel().getSignUpSingletonUser().setUser(new User());

    }

    @Override
    public void onCountryClicked() {
        // If the list has not loaded yet, the click only starts the load. The response fills the
        // adapter but does not open the dialog.
        if (mModel.getCountryAndLanguageList() != null) {
            mView.showCountryDialog(mModel.getCountryList());
        } else loadCountryAndLanguages(new BaseServerRequest());
    }

    @Override
    public void onLanguageClicked() {
        // The language dialog needs a country name, which only setSelectedCountry sets.
        if (mModel.getCountryName() != null) mView.showLanguageDialog();
        else
            mView.showConfirmDialog("Attention", "Select your Country first.", "OK", null, false, true, Gravity.CENTER);
    }

    private void loadCountryAndLanguages(BaseServerRequest req) {
        // The country abbreviation is cleared on the request before it is sent.
        req.setCountryAbbreviationCode(null);
        runTask(new ObservableRequest<>(this, generalApi.getCountryAndLanguage(req))
                .onResponse(this::handleCountryResponse));
    }

    private void handleCountryResponse(GetCountryAndLanguageResponse response) {
        // A null data block or an empty list leaves the model and the view unchanged.
        if (response.getData() != null && response.getData().getCountryAndLanguage().size() > 0) {
            mModel.setCountryAndLanguageList(response.getData().getCountryAndLanguage());
            CountryRepository.
                    saveCountryAndLanguages(response.getData().getCountryAndLanguage());
            // The subscription is registered with the model's disposables. Its filtered list
            // reaches updateCountryList.
            mModel.addDispose(DictionaryRepository.
                    getCountryListObservable(response.getData().getCountryAndLanguage())
                    .subscribe((this::updateCountryList)));
        }
    }

    private void updateCountryList(List filteredCountryLanguages) throws Exception {
        mView.initCountryAdapter(filteredCountryLanguages);
        mView.setDefaultCountryAndLanguage(mModel.getSelectedLanguageAndCountry());
    }

    @Override
    public void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry) {
        mModel.setCountryName(selectedCountry.getCountryName());
        // Blocks while filtering the full list down to the entries whose country name equals the
        // picked one.
        countryLanguages = (List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean>)
                Observable.fromIterable(mModel.getCountryAndLanguageList())
                        .filter(element -> element.getCountryName().equals(selectedCountry.getCountryName()))
                        .toList().blockingGet();
        // The comparison is by reference. If no entry is flagged as default, blockingFirst throws
        // NoSuchElementException.
        if (mModel.getSelectedLanguageAndCountry() == null || mModel.getSelectedLanguageAndCountry() != selectedCountry)
            defaultLanguage = Observable.fromIterable(countryLanguages).filter(element ->
                    element.isDefualtLanguage()).blockingFirst();
        mView.initLanguageAdapter(countryLanguages, defaultLanguage);
    }

    @Override
    public void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean country) {
        // The user gets the country and language abbreviation codes. Cities are then re-requested
        // for the new country.
        getModel().getSignUpSingletonUser().getUser().setUserCountry(country.getCountryAbbreviationCode());
        getModel().getSignUpSingletonUser().getUser().setUserLanguage(country.getLanguageAbbreviationCode());
        mModel.setSelectedLanguageAndCountry(country);
        requestCities();
    }

    @Override
    public void onBackClicked() {
        mView.onBackClicked();
    }

    /**
     * Called for any successful contact lookup, whatever the response contains.
     */
    private void showPhoneRegistered(ContactInfoResponse response) {
        getView().toast(getView().getStringFromResource(R.string.mobile_no_has_registered));
        getView().clearTxtPhone();
    }

    /**
     * Passed as the onStart and onComplete callbacks for the education request, so neither stage
     * does anything extra.
     */
    private static void emptyStart() {
    }

    private static void emptyComplete() {
    }
}
