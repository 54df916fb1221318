/*
 * Runs the first step of a phone number change. On viewCreated it fetches the server time, then
 * the country-and-language list, stores it in the model and hands the built country list to the
 * view; it also adds validators to the new-number box and shows the current number. On send it
 * validates the new number, builds a JSON body with the user's ids, both numbers, the SMS channel
 * and the selected country, and on success opens the verify-code step. The model holds the list
 * and selection between these calls.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne;

import app.answer.AgreementEnums;
import app.filter.AppSettings;
import app.repository.CountryRepository;
import app.repository.DictionaryRepository;

import androidx.annotation.NonNull;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne.ChangePhoneNumberStepOneContract.InputBoxId;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.SecurityHelper;

import java.util.Date;
import java.util.List;

import me.torririo.ripplevalidatoredittext.ValidatorFactory;

import org.json.JSONObject;

import com.sollevan.ok.utility.InputValidator;

final class ChangePhoneNumberStepOnePresenter extends BasePresenter3<ChangePhoneNumberStepOneContract.ViewContract,
        ChangePhoneNumberStepOneContract.ModelContract> implements ChangePhoneNumberStepOneContract.PresenterContract,
        ChangePhoneNumberStepOneContract.PresenterLink {

    /**
     * Both API clients are created during construction through the base presenter's
     * createRetrofit.
     */
    private GeneralApi generalApi = createRetrofit(GeneralApi.class);
    private MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);

    ChangePhoneNumberStepOnePresenter(ChangePhoneNumberStepOneContract.ViewContract mView) {
        super(mView);
    }

    @Override
    public final ChangePhoneNumberStepOneContract.ModelContract getModelInstance() {
        return new ChangePhoneNumberModel(this);
    }

    @Override
    public final void viewCreated() {
        // Starts the chain time, then countries, then country list; no other call in viewCreated
        // waits for it.
        getTimeFromServer();
        // Accepts only ASCII letters and digits (an empty string matches too).
        InputValidator passwordValidator = new InputValidator(getView().getStringFromResource(R.string.pass_include_digit_letter)) {
            @Override
            public boolean isValid(@NonNull CharSequence s) {
                return s.toString().matches("^[a-zA-Z0-9]*$");
            }
        };
        // Validators run in the given order on etNewPhone; only the second takes an extra value,
        // 10.
        getView().addInputBoxValidator(InputBoxId.NEW_NUMBER,
                ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.new_mobile_can_not_empty), null),
                ValidatorFactory.getValidator(4, mView.getStringFromResource(R.string.phone_number_rule_2), 10),
                ValidatorFactory.getValidator(7, getView().getStringFromResource(R.string.structure_mobile_number_is_false), null)
        );

        // Caps the new-number box at 11 characters.
        mView.setEtPhoneNumberMaxLength(11);

        // A missing user leaves the current-number box empty instead of failing.
        User user = getModel().getUserInfo();
        if (user != null) {
            getView().setPhoneNumber(user.getPrimaryMobile());
        }


    }


    public final void getTimeFromServer() {
        runTask(new ObservableRequest<>(this, masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(this::handleTimeSpan));
    }

    /**
     * TimeSpan is read as seconds since the epoch; the long cast comes before the multiply, so
     * 3,000,000 becomes 3,000,000,000 ms rather than overflowing int.
     */
    private void handleTimeSpan(ServerResponse response) {
        int timeSpan = response.Data.TimeSpan;
        Date date = new Date();
        date.setTime((long) timeSpan * 1000);
        MasterApplication.epochTime.setTime(date);
        // Countries are requested only after the time is stored, so the shared clock is set before
        // that request.
        requestCountryAndLanguages(new BaseServerRequest());
    }

    @Override
    public final void onClickButtonChangePhone() {
        // Only the new-number box gates submit; the password is read and encrypted as typed.
        if (!getView().validateInputBox(InputBoxId.NEW_NUMBER)) {
            return;
        }
        String newNumber = getView().getEditText(InputBoxId.NEW_NUMBER);
        // Digits are normalised by DigitUtils before encryption, so the server receives one digit
        // form whichever keyboard was used.
        String password = SecurityHelper.getInstance().encrypt(DigitUtils.convertArabicToEnglish(getView().getEditText(InputBoxId.PASSWORD)));
        newNumber = DigitUtils.convertArabicToEnglish(newNumber);

        User user = getModel().getUserInfo();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", user.getContactId());
            jsonObject.put("OldPrimaryMobile", user.getPrimaryMobile());
            jsonObject.put("NewPrimaryMobile", newNumber);
            jsonObject.put("SendMethod", AgreementEnums.DeliveryChannel.SMS.getType());
            // Throws if no country is selected or the user is null; the catch then skips the
            // request and asks for a country first.
            jsonObject.put("CountryAbbreviationCodeContact",mModel.getSelectedLanguageAndCountry().getCountryAbbreviationCode());

        } catch (Exception e) {
            // The early return means no request and no loading state on this path.
            getView().showConfirmDialog(getView().getStringFromResource(R.string.select_country_first)).show();
            return;
        }


        // Success and failure both report back through the handlers below.
        runTask(new ObservableRequest<>(this, masterDataApi.changePhoneNumber(getBody(jsonObject)))
                .onError(this::handleChangeError)
                .onResponse(serverResponse -> handleChangeResponse(serverResponse)));
    }

    private void handleChangeError(Throwable throwable, ObservableRequest observableRequest) {
        // A failed change also refetches the time, which in turn requests the country list again,
        // before the error message is shown.
        getTimeFromServer();
        getView().showConfirmDialog(throwable.getMessage()).show();

    }

    private void handleChangeResponse(BaseServerResponse serverResponse) {
            if (serverResponse.getSuccess()) {
                // Re-reads the box text, so step two receives the number as typed rather than the
                // normalised newNumber sent to the server.
                getView().showFragmentVerifyCode(getView().getEditText(InputBoxId.NEW_NUMBER));
                getView().dismissLoadingDialog();
            } else {
                // Removes every U+21B5 character from the server message before showing it.
                getView().showConfirmDialog(serverResponse.getMessage().replace("\u21b5","")).show();
            }

    }

    @Override
    public final void onBackClicked() {
        getView().popBackStack();
    }

    @Override
    public final void onStop() {
        // Tied to the fragment's onStop so no loading dialog outlives the visible screen.
        getView().dismissLoadingDialog();
    }

    private void requestCountryAndLanguages(BaseServerRequest request) {
        // Clears the country code so the request is not scoped to one country.
        request.setCountryAbbreviationCode(null);
        runTask(new ObservableRequest<>(this, generalApi.getCountryAndLanguage(request))
                .onResponse(this::handleCountryAndLanguageResponse));
    }

    private void handleCountryAndLanguageResponse(GetCountryAndLanguageResponse response) {
        // A null data block or empty list leaves the model untouched, so onCountryClicked will
        // request again.
        if (response.getData() != null && response.getData().getCountryAndLanguage().size() > 0) {
            mModel.setCountryAndLanguageList(response.getData().getCountryAndLanguage());
            CountryRepository.saveCountryAndLanguages(response.getData().getCountryAndLanguage());

            // The subscription is kept in the model's disposables.
            mModel.addDispose(DictionaryRepository.getCountryListObservable(response.getData().getCountryAndLanguage())
                    .subscribe(this::onCountryListReady));
        }
    }

    private void onCountryListReady(List r) throws Exception {
        mView.initCountryAdapter(r);

        // The saved country is applied only once the user has picked a language; otherwise no
        // country is preselected.
        if (AppSettings.getInstance().isLanguageSelected()) {
            mView.setDefaultCountryAndLanguage(AppSettings.get(
                    "SELECTED_LANGUAGE_COUNTRY",
                    GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true));
        }
    }

    @Override
    public final void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item) {
        mModel.setSelectedLanguageAndCountry(item);
    }

    @Override
    public final void onCountryClicked() {
        // With a loaded list the picker opens at once; otherwise the tap only starts a new
        // request, and the user must tap again after it returns.
        if (mModel.getCountryAndLanguageList() != null) {
            mView.showCountryDialog(mModel.getCountryList());
        } else requestCountryAndLanguages(new BaseServerRequest());
    }


}
