/*
 * Holds the state of the first phone-change step that must outlive single calls: the
 * country-and-language list from the server, a list of country strings, and the country the user
 * picked. The presenter writes these through the setters and reads them back when the user opens
 * the country picker or submits. Only getUserInfo reaches outside, to the UserRepository
 * singleton.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

final class ChangePhoneNumberModel extends BasePresenter<ChangePhoneNumberStepOneContract.PresenterLink>
        implements ChangePhoneNumberStepOneContract.ModelContract {

    /**
     * Null until the presenter's country request returns a non-empty list; onCountryClicked reads
     * null here as not loaded yet and requests again.
     */
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList;
    private List<String> countryList;
    /**
     * Backs the get/setSelectedLanguageAndCountry pair; stays null until the fragment reports a
     * default or tapped country, and submit then shows the select-country dialog instead of
     * sending.
     */
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry;

    ChangePhoneNumberModel(ChangePhoneNumberStepOneContract.PresenterLink mPresenterLink) {
        super(mPresenterLink);
    }


    @Override
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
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
        return selectedCountry;
    }

    @Override
    public final void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry) {
        this.selectedCountry = selectedLanguageAndCountry;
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
