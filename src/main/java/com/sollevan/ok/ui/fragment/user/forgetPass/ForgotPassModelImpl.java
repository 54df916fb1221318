/*
 * Holds the forgot-password screen's in-memory state for the presenter. This state covers the
 * entered phone, the loaded country-and-language list, a derived country-name list and the chosen
 * country. Only savePhoneAtSharedPreference reaches outside the object, writing to AppSettings.
 */
package com.sollevan.ok.ui.fragment.user.forgetPass;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import app.filter.AppSettings;

import java.util.List;

/**
 * Extends BasePresenter with the presenter as its view, which gives the model the disposable
 * tracking that the presenter uses through addDispose.
 */
final class ForgotPassModelImpl
        extends BasePresenter<ForgotPassContract.ForgotPassModelView>
        implements ForgotPassContract.ForgotPassModel {

    /**
     * Stays null until a non-empty list arrives; the presenter treats null as not loaded yet and
     * fetches again on a country click.
     */
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList;
    /**
     * Starts as an empty string, so getPhone before any setPhone returns "" rather than null.
     */
    private String phone = "";
    /**
     * Null until a country is picked or a saved default is applied; the send request and
     * navigation both accept null.
     */
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry;
    private List<String> countryList;

    ForgotPassModelImpl(ForgotPassContract.ForgotPassModelView modelView) {
        super(modelView);
    }

    @Override
    public final void savePhoneAtSharedPreference(String phone) {
        // Writes through AppSettings, so the number outlives this model; the phone field here is
        // unchanged.
        AppSettings.getInstance().setVerificationMobile(phone);
    }

    @Override
    public final String getPhone() {
        return phone;
    }

    @Override
    public final void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public final List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList() {
        return countryAndLanguageList;
    }

    @Override
    public final void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList) {
        this.countryAndLanguageList = countryAndLanguageList;
    }

    @Override
    public final GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry() {
        return selectedLanguageAndCountry;
    }

    @Override
    public final void setSelectedLanguageAndCountry (GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry) {
        this.selectedLanguageAndCountry = selectedLanguageAndCountry;
    }

    @Override
    public final List<String> getCountryList() {
        return countryList;
    }

    @Override
    public final void setCountryList(List<String> countryList) {
        this.countryList = countryList;
    }
}
