/*
 * Holds the foreign-passenger form state between presenter calls. That state covers the names,
 * country, passport number, gender, and the birth, expiry and current dates, along with the loaded
 * country list and an optional existing PassengerInfo. Every member is a plain getter or setter
 * that performs no validation or conversion.
 */
package com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.GetAllCountriesResponse;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;

import java.util.List;

final class ForeignerPassengerModelImpl
        extends BasePresenter<ForeignerPassengerContract.ForeignerPassengerCallback>
        implements ForeignerPassengerContract.ForeignerPassengerModel {

    private PassengerInfo passengerInfo;
    /**
     * Stays 0 until setTodayDate is called.
     */
    private long todayDate;
    /**
     * Null until a date is set, so callers must check before unboxing.
     */
    private Long birthDate;
    private Long expireDate;
    private String passportNo;
    /**
     * Starts as an empty string, unlike the other text fields, so getCountry returns "" rather
     * than null before any country is set.
     */
    private String country = "";
    private String lastName;
    private String firstName;
    private List<GetAllCountriesResponse.DataBean> countries;
    /**
     * Null until setSelectedGender is called, since the boxed type allows no selection.
     */
    private Integer selectedGender;
    public ForeignerPassengerModelImpl(ForeignerPassengerContract.ForeignerPassengerCallback callback) {
        super(callback);
    }


    @Override
    public PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    @Override
    public void setPassengerInfo(PassengerInfo passengerInfo) {
        // Stores the reference as given, so later changes to that object are visible through
        // getPassengerInfo.
        this.passengerInfo = passengerInfo;
    }

    @Override
    public Integer getSelectedGender() {
        return selectedGender;
    }

    @Override
    public void setSelectedGender(Integer selectedGender) {
        this.selectedGender = selectedGender;
    }

    @Override
    public long getTodayDate() {
        return todayDate;
    }

    @Override
    public void setTodayDate(long todayDate) {
        this.todayDate = todayDate;
    }

    @Override
    public Long getBirthDate() {
        return birthDate;
    }

    @Override
    public void setBirthDate(Long birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public Long getExpireDate() {
        return expireDate;
    }

    @Override
    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public String getPassportNo() {
        return passportNo;
    }

    @Override
    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public List<GetAllCountriesResponse.DataBean> getCountries() {
        return countries;
    }

    @Override
    public void setCountries(List<GetAllCountriesResponse.DataBean> countries) {
        // The list is kept by reference, not copied, so edits made by the caller show up here.
        this.countries = countries;
    }

}
