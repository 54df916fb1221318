/*
 * Stores and reads what the verification screen needs by passing each call to an app-wide
 * singleton. VerifyPreferences holds the number and the code-request timing, and AppSettings holds
 * the password and the number used for verification. UserSession holds the current user, and
 * UserRepository saves the contact. No state is kept here beyond the presenter handed to the base
 * class.
 */
package com.sollevan.ok.ui.fragment.user.verifyCode;

import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.UserSession;
import com.sollevan.ok.utility.VerifyPreferences;

final class VerifyCodeModelImpl extends BasePresenter<VerifyCodeContract.VerifyCodePresenterBase> implements VerifyCodeContract.VerifyCodeModel {

    VerifyCodeModelImpl(VerifyCodeContract.VerifyCodePresenterBase presenter) {
        super(presenter);
    }

    @Override
    public String getUserPhone(){
        return VerifyPreferences.getInstance().getUserPhoneNumber();
    }

    /**
     * Writes VerifyPreferences, while setMobileNumberForVerify writes AppSettings. The presenter
     * reads both when looking for a number.
     */
    @Override
    public void setPhoneNumber(String phoneNumber){
        VerifyPreferences.getInstance().setUserPhoneNumber(phoneNumber);
    }

    @Override
    public void saveUserInDb(User userInfo) {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(userInfo);
    }

    @Override
    public String getPassword() {
        return AppSettings.getInstance().getPassword();
    }

    @Override
    public User getSingletonUserInfo() {
        return UserSession.getInstance().getUser();
    }

    @Override
    public long getDateRequestCodeMinits() {
        return VerifyPreferences.getInstance().getDateRequestCodeMinits();
    }

    @Override
    public long getDateRequestCodeSecond() {
        return VerifyPreferences.getInstance().getDateRequestCodeSecond();
    }

    @Override
    public void setFlagShowFragmentVerifyCode(boolean flag) {
        VerifyPreferences.getInstance().setFlagShowFragmentVerifyCode(flag);
    }

    @Override
    public void removeAll() {
        // Clears VerifyPreferences. The presenter calls it once activation succeeds.
        VerifyPreferences.getInstance().removeAll();
    }

    @Override
    public void setMobileNumberForVerify(String mobileNo) {
        AppSettings.getInstance().setUserPhoneNumber(mobileNo);
    }
}
