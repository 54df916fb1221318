/*
 * Holds the presenter's screen state: the country list from the server and the currently selected
 * country entry. It does no work of its own. The presenter writes both fields after loading and
 * reads them to decide whether to open the dialog and whether sending may proceed. Both fields
 * start as null.
 */
package com.sollevan.ok.ui.fragment.jv.identifyWithSms;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

final class IdentifyWithSmsModel extends BasePresenter<IdentifyWithSmsContract.ModelContract> implements IdentifyWithSmsContract.CountryModelContract {

    /**
     * Stays null until a response with at least one country arrives; while it is null,
     * onCountryClicked reloads instead of opening the dialog.
     */
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryList;
    /**
     * While null, onClickBtnSend stops and asks the user to choose a country.
     */
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry;

    IdentifyWithSmsModel(IdentifyWithSmsContract.ModelContract presenter) {
        super(presenter);
    }

    @Override
    public List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryList() {
        return countryList;
    }

    @Override
    public void setCountryList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryList) {
        this.countryList = countryList;
    }

    @Override
    public GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedCountry() {
        return selectedCountry;
    }

    @Override
    public void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry) {
        this.selectedCountry = selectedCountry;
    }
}
