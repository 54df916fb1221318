/*
 * Holds the screen's state for the presenter. The presenter stores the normalized phone here
 * before starting the send-code request and reads it back on success to persist it and pass it on.
 * The class extends BasePresenter, with the presenter as its owner. Apart from
 * savePhoneAtSharedPreference, every member only reads or writes a field.
 */
package com.sollevan.ok.ui.fragment.user.forgotpass;

import app.filter.AppSettings;
import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

final class ForgotPassModelImpl extends BasePresenter<ForgotPassContract.ForgotPassModelOwner> implements ForgotPassContract.ForgotPassModel
{

    /**
     * Starts as an empty string, so getPhone returns "" rather than null if called before
     * setPhone.
     */
    private String phone="";
    private List<String> countryList;

    /**
     * No method in this class assigns this list, so getCountryAndLanguageList returns null.
     */
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList;

    /**
     * Starts null; the presenter passes whatever this holds to RecoverPassFragment on success.
     */
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry;

    ForgotPassModelImpl(ForgotPassContract.ForgotPassModelOwner presenter)
    {
        super(presenter);
    }

    @Override
    public final void savePhoneAtSharedPreference(String phone)
    {
        // Writes the argument, not the phone field, to the app-wide settings; the presenter passes
        // getPhone() here.
        AppSettings.getInstance().setVerificationMobile(phone);
    }

    @Override
    public final String getPhone()
    {
        return phone;
    }

    @Override
    public final void setPhone(String phone)
    {
        this.phone=phone;
    }

    @Override
    public final List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList()
    {
        return countryAndLanguageList;
    }

    @Override
    public final GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry()
    {
        return selectedLanguageAndCountry;
    }

    @Override
    public final void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry)
    {
        this.selectedLanguageAndCountry = selectedLanguageAndCountry;
    }

    @Override
    public final List<String> getCountryList()
    {
        return countryList;
    }

    @Override
    public final void setCountryList(List<String> countryList)
    {
        this.countryList = countryList;
    }
}
