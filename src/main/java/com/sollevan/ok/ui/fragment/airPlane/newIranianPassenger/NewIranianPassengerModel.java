/*
 * Holds the values of the Iranian passenger form as plain fields behind getters and setters, with
 * no checks or derived values. It extends BasePresenter typed with the CountryModel interface and
 * passes that handle to the base. Unset fields read as null, except todayDate, which reads 0.
 */
package com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;

final class NewIranianPassengerModel extends BasePresenter<NewIranianPassengerContract.CountryModel>
        implements NewIranianPassengerContract.PassengerDataContract {

    /**
     * Names and national code stay null until their setter is called, so readers must handle null
     * as well as empty text.
     */
    private String persianFirstName, englishFirstName, persianLastName, englishLastName, nationalCode;
    /**
     * Passenger passed in for editing; null when none was given.
     */
    private PassengerInfo passengerInfo;
    /**
     * Zero-based gender index, or null when none is selected.
     */
    private Integer selectedGender;
    /**
     * Primitive, so it is 0 until setTodayDate runs.
     */
    private long todayDate;
    /**
     * Boxed; null until a birth date is set.
     */
    private Long birthDate;

    /**
     * The handle goes only to the base class; this class keeps no reference of its own.
     */
    public NewIranianPassengerModel(NewIranianPassengerContract.CountryModel countryModel) {
        super(countryModel);
    }

    @Override
    public String getPersianFirstName() {
        return persianFirstName;
    }

    @Override
    public void setPersianFirstName(String persianFirstName) {
        this.persianFirstName = persianFirstName;
    }

    @Override
    public String getEnglishFirstName() {
        return englishFirstName;
    }

    @Override
    public void setEnglishFirstName(String englishFirstName) {
        this.englishFirstName = englishFirstName;
    }

    @Override
    public String getPersianLastName() {
        return persianLastName;
    }

    @Override
    public void setPersianLastName(String persianLastName) {
        this.persianLastName = persianLastName;
    }

    @Override
    public String getEnglishLastName() {
        return englishLastName;
    }

    @Override
    public void setEnglishLastName(String englishLastName) {
        this.englishLastName = englishLastName;
    }

    @Override
    public String getNationalCode() {
        return nationalCode;
    }

    @Override
    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    @Override
    public PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    @Override
    public void setPassengerInfo(PassengerInfo passengerInfo) {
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
}
