/*
 * Stores the picker's state between calls: the raw country and language beans from the server,
 * their grouping per country, the chosen country name and the chosen bean. Every accessor stores
 * or returns the reference itself, with no copying, so a list a caller changes is changed here
 * too. The presenter also registers its stream subscriptions through this model via addDispose.
 */
package com.sollevan.ok.ui.activity.languageAndCountrySelector;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;
import java.util.Map;

final class LanguageCountryModel extends BasePresenter<LanguageCountryContract.LanguageCountryModelOwner> implements LanguageCountryContract.LanguageCountryModelContract {
    private List<String> countryList;
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList;
    private Map<String, String> countryAndFlagMap;
    /**
     * Null until the presenter selects a bean; onSubmitClicked stops with a dialog while it is
     * null.
     */
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountryAndLanguage;
    /**
     * Set from the chosen bean. onLanguageClicked checks it for null to require a country first.
     */
    private String countryName;
    /**
     * Filled inside the grouping subscription before onSetSelectedCountry runs from there, so its
     * filters see the grouped list.
     */
    private List<CountryLanguage> countryAndLanguageListMap;

    LanguageCountryModel(LanguageCountryContract.LanguageCountryModelOwner presenterOwner) {
        super(presenterOwner);
    }

    @Override
    public List<String> getCountryList() {
        return countryList;
    }

    @Override
    public void setCountryList(List<String> countryList) {
        this.countryList = countryList;
    }

    @Override
    public List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList() {
        return countryAndLanguageList;
    }

    @Override
    public void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList) {
        this.countryAndLanguageList = countryAndLanguageList;
    }

    @Override
    public Map<String, String> getCountryAndFlagMap() {
        return countryAndFlagMap;
    }

    @Override
    public void setCountryAndFlagMap(Map<String, String> countryAndFlagMap) {
        this.countryAndFlagMap = countryAndFlagMap;
    }

    @Override
    public GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry() {
        return selectedCountryAndLanguage;
    }

    @Override
    public void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountryAndLanguage) {
        this.selectedCountryAndLanguage = selectedCountryAndLanguage;
    }

    @Override
    public String getCountryName() {
        return countryName;
    }

    @Override
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public List<CountryLanguage> getCountryAndLanguageListMap() {
        return countryAndLanguageListMap;
    }

    @Override
    public void setCountryAndLanguageListMap(List<CountryLanguage> countryAndLanguageListMap) {
        this.countryAndLanguageListMap = countryAndLanguageListMap;
    }
}
