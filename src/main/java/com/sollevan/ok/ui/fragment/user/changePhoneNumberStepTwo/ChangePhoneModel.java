/*
 * Keeps the new phone number for the verify step in memory, and reads the password and contact id
 * from app-wide singletons on each call.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepTwo;

import app.repository.UserRepository;
import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;

final class ChangePhoneModel extends BasePresenter<ChangePhoneContract.PresenterContract> implements ChangePhoneContract.ModelContract {

    /**
     * Starts empty, so getUserPhone returns an empty string until setPhoneNumber runs with a
     * value.
     */
    private String phoneNumber = "";

    ChangePhoneModel(ChangePhoneContract.PresenterContract mvpPresenter) {
        super(mvpPresenter);
    }

    @Override
    public String getUserPhone() {
        return phoneNumber;
    }

    @Override
    public void setPhoneNumber(String number) {
        this.phoneNumber = number;
    }

    @Override
    public String getPassword() {
        return AppSettings.getInstance().getPassword();
    }

    @Override
    public String getContactId() {
        return UserRepository.getInstance().getUserInfo().getContactId();
    }
}
