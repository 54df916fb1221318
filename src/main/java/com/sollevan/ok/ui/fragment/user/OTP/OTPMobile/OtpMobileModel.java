/*
 * Keeps the in-memory state of the OTP mobile screen for its presenter: the chosen country, the
 * country list from the server and the names shown in the picker. It also forwards the number to
 * verify into app settings.
 */
package com.sollevan.ok.ui.fragment.user.OTP.OTPMobile;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

 final class OtpMobileModel extends BasePresenter<OtpMobileContract.OtpMobilePresenterContract> implements OtpMobileContract.OtpMobileModelContract {

    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry;
    /**
     * Stays null until a non-empty country response arrives; the presenter uses null to decide
     * between reloading the list and opening the picker.
     */
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryList;
    /**
     * Assigned only through setCountryNameList; the presenter reads it when it opens the country
     * picker.
     */
    private List<String> countryNameList;

    OtpMobileModel(OtpMobileContract.OtpMobilePresenterContract mPresenter) {
        super(mPresenter);
    }

    @Override
    public void setVerificationMobileAtSharedPreference(String mobile) {
        AppSettings.getInstance().setVerificationMobile(mobile);
    }


    @Override
    public GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedCountry() {
        return this.selectedCountry;
    }

    @Override
    public void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    @Override
    public List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryList() {
        return this.countryList;
    }

    @Override
    public void setCountryList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryList) {
        this.countryList = countryList;
    }

    @Override
    public List<String> getCountryNameList() {
        return countryNameList;
    }

    @Override
    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }


}
