/*
 * Drives the SMS identification screen: it loads the country and language list, configures the
 * phone input from it, and sends the identification-code request. A non-empty result is stored in
 * the model and converted to display countries. Their count decides whether a picker is shown or
 * the only country is selected automatically, and also sets the phone length limit and validators.
 * Sending needs a selected country and valid input. It then posts the number, the country code and
 * the selected user's id, and leaves the screen once a response arrives.
 */
package com.sollevan.ok.ui.fragment.jv.identifyWithSms;

import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import org.json.JSONObject;

import app.answer.RequestCategories;
import com.sollevan.ok.utility.ValidatorFactory;
import app.repository.DictionaryRepository;
import app.filter.AppSettings;
import com.sollevan.ok.utility.InputValidator;

final class IdentifyWithSmsPresenter extends BasePresenter3<IdentifyWithSmsContract.ViewContract, IdentifyWithSmsContract.CountryModelContract> implements IdentifyWithSmsContract.ModelContract, IdentifyWithSmsContract.PresenterContract {

    /**
     * Read once when the presenter is built; its id goes into the send body.
     */
    private User.WelriTiaUserInfoBean welriTiaUser = AppSettings.getInstance().getSelectedJv();
    private SaleManagementApi saleApi;
    /**
     * True when exactly one country was loaded; it switches the expected prefix and the digit
     * count.
     */
    boolean singleCountry;
    private GeneralApi generalApi;

    IdentifyWithSmsPresenter(IdentifyWithSmsContract.ViewContract view) {
        super(view);
        saleApi = createRetrofit(SaleManagementApi.class);
        generalApi = createRetrofit(GeneralApi.class);
    }

    @Override
    public IdentifyWithSmsModel getModelInstance() {
        return new IdentifyWithSmsModel(this);
    }

    @Override
    public void viewCreated() {
        // Each view creation starts a fresh country fetch.
        loadCountries(new BaseServerRequest());
    }

    @Override
    public void onCountryClicked() {
        // A null list means no non-empty response has been stored yet, so the click retries the
        // load instead of opening the dialog.
        if (mModel.getCountryList() != null) {
            mView.showCountryDialog();
        } else {
            loadCountries(new BaseServerRequest());
        }
    }

    private void loadCountries(BaseServerRequest baseServerRequest) {
        // The request is sent with no country abbreviation code set.
        baseServerRequest.setCountryAbbreviationCode(null);
        runTask(new ObservableRequest<>(this, generalApi.getCountryAndLanguage(baseServerRequest))
                .onResponse(response -> {
                    // Missing or empty data leaves the model untouched and configures nothing.
                    if (response.getData() != null) {
                        if (response.getData().getCountryAndLanguage().size() > 0) {
                            mModel.setCountryList(response.getData().getCountryAndLanguage());
                            mModel.addDispose(DictionaryRepository.getCountryListObservable(response.getData().getCountryAndLanguage())
                                    .subscribe(countries -> {
                                        // With 1 country: singleCountry is true, the picker is
                                        // hidden, the limit is 11 digits and the prefix is "09".
                                        // With 3 countries: the adapter is built, the limit is 10
                                        // and the prefix is "9".
                                        singleCountry = countries.size() == 1;
                                        final int singleCountryPhoneLength = 11;
                                        // Zero converted countries skips both branches but still
                                        // attaches the 10-digit, "9"-prefix validators.
                                        if (countries.size() > 1) {
                                            mView.initCountryAdapter(countries);
                                            mView.setPhoneMaxLength(10);
                                        } else if (countries.size() == 1) {
                                            mView.hideCountry();
                                            // Selects the first language of the only country
                                            // automatically, since the hidden picker gives the
                                            // user no way to choose.
                                            mModel.setSelectedCountry(countries.get(0).getLanguages().get(0));
                                            mView.setPhoneMaxLength(singleCountryPhoneLength);
                                        }
                                        // Builds three validators: prefix, required and exact
                                        // length. For example, with a single country, "0912345678"
                                        // has only 10 digits and fails the 11-digit length check.
                                        InputValidator prefix = ValidatorFactory
                                                .getValidator(5,
                                                        DictionaryRepository.getString(R.string.phone_number_starts_with_n,
                                                                singleCountry ? "09" : "9"), singleCountry ? "09" : "9"),
                                                required = ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.phone_number_can_not_empty), null),
                                                length = new InputValidator(getView().getStringFromResource(R.string.phone_number_has_n_digit, singleCountry ? singleCountryPhoneLength : 10)) {

                                                    @Override
                                                    public boolean isValid(CharSequence charSequence) {
                                                        // Reads singleCountry when the check runs, not when
                                                        // the validator was built, so a later reload changes
                                                        // the expected length.
                                                        boolean valid = charSequence.length() == (singleCountry ? singleCountryPhoneLength : 10);
                                                        return valid;
                                                    }

                                                };
                                        getView().addInputBoxValidator(prefix, required, length);
                                    }));
                        }
                    }
                }));
    }


    @Override
    public void onClickBtnSend() {

        // Checked before input validation, so a missing country is reported even when the number
        // is also invalid.
        if (mModel.getSelectedCountry() == null) {
            mView.showConfirmDialog(getView().getStringFromResource(R.string.select_country_first));
            return;
        }

        if (!getView().validateInputBox())
            return;


        // Empty text at this point shows the can-not-empty toast instead of sending.
        if (getView().getNumberFromEditText().length() > 0) {
            int notificationChanel = RequestCategories.NotificationChannel2.SMS.getType();
            String phoneNumber = getView().getNumberFromEditText();
            String jvId = welriTiaUser.getWelriTiaId();

            JSONObject body = new JSONObject();
            // A JSON error is only printed; the request still goes out with whatever keys were
            // added before it.
            try {
                body.put("CountryAbbreviationCodeContact", mModel.getSelectedCountry().getCountryAbbreviationCode());
                body.put("PrimaryMobile", phoneNumber);
                body.put("SendMethod", notificationChanel);
                body.put("JointVentureId ", jvId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only a response handler is attached here; on a response it shows the sent message
            // and pops this screen off the back stack.
            runTask(new ObservableRequest<>(this, saleApi.requestCustomerIdentificationCode(getBody(body)))
                    .onResponse(response -> {
                        getView().toast(getView().getStringFromResource(R.string.message_sent), Toast.LENGTH_SHORT);
                        getView().popBackStack();
                    }));
        } else {
            getView().toast(getView().getStringFromResource(R.string.phone_number_can_not_empty), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean) {
        // Called from the fragment's dialog click with the picked country's first language entry.
        mModel.setSelectedCountry(countryAndLanguageBean);
    }
}
