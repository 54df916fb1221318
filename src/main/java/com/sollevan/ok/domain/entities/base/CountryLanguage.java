/*
 * Holds one country: its numeric code, name, abbreviation code, image URL, area code and the
 * language entries taken from the country-and-language response bean. The constructor sets all six
 * fields at once. Every field except areaCode also has a setter, so areaCode is fixed once the
 * object is built.
 */
package com.sollevan.ok.domain.entities.base;

import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

public class CountryLanguage {
    private int CountryCode;
    private String CountryName;
    private String CountryAbbreviationCode;
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> Languages;
    private String countryImageUrl;
    private String areaCode;

    /**
     * Each argument is stored as given, with no null checks, so a null name, list or URL stays
     * null.
     */
    public CountryLanguage(int countryCode, String countryName, String countryAbbreviationCode, List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> languages, String countryImageUrl, String areaCode) {
        CountryCode = countryCode;
        CountryName = countryName;
        CountryAbbreviationCode = countryAbbreviationCode;
        Languages = languages;
        this.countryImageUrl = countryImageUrl;
        this.areaCode = areaCode;
    }


    public int getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(int countryCode) {
        CountryCode = countryCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getCountryAbbreviationCode() {
        return CountryAbbreviationCode;
    }

    public void setCountryAbbreviationCode(String countryAbbreviationCode) {
        CountryAbbreviationCode = countryAbbreviationCode;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes it changes this object
     * too.
     */
    public List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getLanguages() {
        return Languages;
    }

    public void setLanguages(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> languages) {
        Languages = languages;
    }

    public String getCountryImageUrl() {
        return countryImageUrl;
    }

    public void setCountryImageUrl(String countryImageUrl) {
        this.countryImageUrl = countryImageUrl;
    }

    /**
     * No setter pairs with this getter; the value comes only from the constructor.
     */
    public String getAreaCode() {
        return areaCode;
    }
}
